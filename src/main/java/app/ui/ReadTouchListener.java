/*
 * Handles touch callbacks from the reading page view: a tap in the center opens the reading menu,
 * while long presses, touches and cursor clearing change nothing.
 */
package app.ui;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.view.page.GarsaTraPage;

public class ReadTouchListener implements GarsaTraPage.TouchListener

{
    public final ReadActivity activity;

    public ReadTouchListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void center() {
        activity.showMenu();
    }

    @Override
    public void onLongPress() {
        boolean isRunning = activity.binding.autoReadView.isRunning();
    }

    @Override
    public void onTouch() {
    }

    @Override
    public void onTouchClearCursor() {
    }
}
