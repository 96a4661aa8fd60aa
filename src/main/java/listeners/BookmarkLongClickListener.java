/*
 * Opens the bookmark-editing dialog when a bookmark row is long-pressed. The adapter's listener
 * doubles as the host fragment: it supplies the dialog's context and receives the edit callback,
 * and both are bound to the pressed bookmark.
 */
package listeners;

import android.view.View;

import com.garsatra.books.adapter.BookmarkAdapter;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.fragment.BookmarkFragment;
import com.ddyd.nbsdbxyh.R;

import com.garsatra.books.dialog.BookmarkDialog;

import callback.BookmarkEditListener;

public final class BookmarkLongClickListener implements View.OnLongClickListener {

    public final BookmarkAdapter adapter;
    public final BookMark bookmark;

    public BookmarkLongClickListener(BookmarkAdapter adapter,
                                     BookMark bookMark) {
        this.adapter = adapter;
        this.bookmark = bookMark;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Without a listener no dialog opens, but the press is still reported as handled.
        if (adapter.listener != null) {
            BookmarkFragment myMarkFragment = (BookmarkFragment) adapter.listener;

            BookmarkDialog bookmarkDialog = new BookmarkDialog(myMarkFragment.getContext(), bookmark, false);
            bookmarkDialog.titleText.setText(R.string.modify_bookmark);
            // The callback is set before show(), so the dialog has its edit handler from the
            // moment it appears.
            bookmarkDialog.setCallback(new BookmarkEditListener(myMarkFragment, bookmark));
            bookmarkDialog.show();
        }
        // Returning true consumes the long press, so the view does not also fire a normal click.
        return true;
    }

}
