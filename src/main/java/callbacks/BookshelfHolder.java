package callbacks;

import com.garsatra.books.fragment.base.BaseFragment;

import com.garsatra.books.dialog.SortDialog;

/** The shelf's sort dialog callback: the chosen order reloads fragment's books. */
public class BookshelfHolder implements SortDialog.SortCallback {
    public final BaseFragment fragment;

    public BookshelfHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
