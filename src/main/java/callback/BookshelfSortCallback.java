package callback;

import com.garsatra.books.fragment.base.BaseFragment;

import com.garsatra.books.dialog.SortDialog;

/** The shelf's sort dialog callback: the chosen order reloads fragment's books. */
public class BookshelfSortCallback implements SortDialog.SortCallback {
    public final BaseFragment fragment;

    public BookshelfSortCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
