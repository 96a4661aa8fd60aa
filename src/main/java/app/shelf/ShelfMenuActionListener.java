/*
 * Handles a click on one of two shelf popup menu items, chosen by the index given at construction.
 * Each click first dismisses the popup. Index 0 then builds a SortDialog whose two sort texts
 * share one BookshelfSortCallback. Any other index shows the refresh spinner and asks the
 * fragment's presenter, which must be a BookshelfPresenter, to reload the shelf.
 */
package app.shelf;

import android.view.View;
import android.widget.PopupWindow;

import com.garsatra.books.fragment.BookselfFragment;

import com.garsatra.books.dialog.SortDialog;
import app.presenter.BookshelfPresenter;
import callback.BookshelfSortCallback;
import listeners.DialogClickListener;
import listeners.MultiClickListener;

/** Shelf menu: index 0 picks the sort order, 1 refreshes the shelf. */
public final class ShelfMenuActionListener implements View.OnClickListener {
    public final BookselfFragment fragment;
    public final PopupWindow popupWindow;
    public final int index;

    public ShelfMenuActionListener(BookselfFragment fragment, PopupWindow popupWindow, int index) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // Only 0 opens the sort dialog; 1 and every other value refresh.
        if (index == 0) {
            SortDialog dialog = new SortDialog(fragment.getContext());
            BookshelfSortCallback sortCallback = new BookshelfSortCallback(fragment);
            // The default branches of the two listeners store sort method 0 (update) and 1 (read).
            dialog.sortTimeText.setOnClickListener(new MultiClickListener(dialog, sortCallback, 9));
            dialog.sortReadText.setOnClickListener(new DialogClickListener(dialog, sortCallback, 10));
            dialog.show();
        } else {
            // The spinner is turned on before the reload is requested.
            fragment.refreshLayout.setRefreshing(true);
            ((BookshelfPresenter) fragment.presenter).refreshBookshelf();
        }
    }
}
