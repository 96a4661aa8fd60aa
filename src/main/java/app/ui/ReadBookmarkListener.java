/*
 * Passes bookmark dialog actions to the reading activity: a jump moves the reader to the given
 * chapter and page, and save and delete go through the activity's presenter.
 */
package app.ui;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookMark;
import com.ddyd.nbsdbxyh.R;

import com.garsatra.books.dialog.BookmarkDialog;
import app.util.AppUtils;

public class ReadBookmarkListener implements BookmarkDialog.BookmarkCallback {

    public final ReadActivity activity;

    public ReadBookmarkListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJumpToPage(int chapter, int page) {
        activity.skipToChapter(chapter, page);
    }

    @Override
    public void onSave(BookMark bookMark) {
        activity.presenter.addBookmark(bookMark);
        // Only saving shows a confirmation toast; deletion is silent.
        AppUtils.showToastRes(R.string.add_bookmark_success);
    }

    @Override
    public void onDelete(BookMark bookMark) {
        activity.presenter.removeBookmark(bookMark);
    }
}
