/*
 * Routes the bookmark dialog's three actions: a jump is posted on RxBus, while a save or delete
 * goes through the bookmark DAO and then refreshes the fragment's adapter.
 */
package callback;

import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.ChapterJumpBean;
import com.garsatra.books.fragment.BookmarkFragment;
import com.hwangjr.rxbus.RxBus;

import com.garsatra.books.dialog.BookmarkDialog;
import app.util.GarsaTraDatabase;

/** Edit dialog of a bookmark in the catalogue's bookmark list. */
public class BookmarkEditListener implements BookmarkDialog.BookmarkCallback {
    public final BookmarkFragment fragment;
    public final BookMark bookMark;

    public BookmarkEditListener(BookmarkFragment fragment, BookMark bookMark) {
        this.fragment = fragment;
        this.bookMark = bookMark;
    }

    /** The reader jumps there and the catalogue closes, as a tap on the bookmark does. */
    @Override
    public void onJumpToPage(int chapterIndex, int pageIndex) {
        RxBus.get().post("skipToChapter", new ChapterJumpBean(chapterIndex, pageIndex));
        // The fragment may be detached by the time the dialog answers; then only the bus post
        // happens.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onSave(BookMark bookMark) {
        // insertOrReplace updates the row whose key matches the bookmark's id, or inserts a new
        // one; the adapter is only redrawn and its list is left as it is.
        GarsaTraDatabase.getDaoSession().bookMarkDao.insertOrReplace(bookMark);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(BookMark bookMark) {
        GarsaTraDatabase.getDaoSession().bookMarkDao.delete(bookMark);
        // BookMark does not override equals, so this removes the entry only if it is the very
        // instance held in the list.
        fragment.adapter.bookmarks.remove(bookMark);
        fragment.adapter.notifyDataSetChanged();
        // When the last bookmark goes, the fragment switches to its empty state.
        if (fragment.adapter.bookmarks.isEmpty()) {
            fragment.setEmptyState(true);
        }
    }
}
