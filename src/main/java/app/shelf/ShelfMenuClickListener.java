/*
 * Handles a click on one of two other shelf popup menu items, chosen by index. After the popup is
 * dismissed, index 0 hides the fragment's more and history buttons and turns on the main
 * activity's select mode. Any other index opens CacheListActivity.
 */
package app.shelf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garsatra.books.activity.CacheListActivity;
import com.garsatra.books.fragment.BookselfFragment;

/** Shelf menu: index 0 edits the shelf (select mode), 1 opens the downloads. */
public final class ShelfMenuClickListener implements View.OnClickListener {
    public final BookselfFragment fragment;
    public final PopupWindow popupWindow;
    public final int index;

    public ShelfMenuClickListener(BookselfFragment fragment, PopupWindow popupWindow, int index) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // Index 1 and any other value but 0 open the downloads screen.
        if (index == 0) {
            // resetAll shows the two buttons again.
            fragment.binding.more.setVisibility(View.GONE);
            fragment.binding.history.setVisibility(View.GONE);
            fragment.getMainActivity().setSelectMode(true);
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), CacheListActivity.class));
        }
    }
}
