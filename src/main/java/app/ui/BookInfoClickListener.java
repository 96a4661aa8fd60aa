/*
 * Handles clicks on the book-info screen, with the action chosen by the mode given at
 * construction. Mode 0 reports a feedback click and opens the error-report screen for the current
 * book, and every other mode closes the activity.
 */
package app.ui;

import android.view.View;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.ErrorActivity;

import app.analytics.AnalyticsHelper;

public final class BookInfoClickListener implements View.OnClickListener {

    public final int mode;
    public final BookInfoActivity activity;

    public BookInfoClickListener(BookInfoActivity bookInfoActivity, int mode) {
        this.mode = mode;
        this.activity = bookInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 is the feedback action; any other value, not only 1, falls through to
            // finish().
            case 0:
                BookInfoActivity bookInfoActivity = this.activity;
                AnalyticsHelper.reportEventWithThreePairs("book_info_click", "book_id", bookInfoActivity.bookId, "book_name", bookInfoActivity.bookName, "click_fun", "feedback");
                ErrorActivity.start(bookInfoActivity, bookInfoActivity.bookId, "0", "");
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
