package event;

/**
 * Asks the main pager ("jumpMainPage") or the category pager ("jumpCatePage") to show a page.
 */
public class JumpPageEvent {
    public int page;

    public JumpPageEvent(int page) {
        this.page = page;
    }
}
