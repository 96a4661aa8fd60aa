/*
 * Handles the feedback and catalogue-refresh items of the more-menu popup. Action 0 opens
 * ErrorActivity for the current book and chapter; any other value asks the page loader to update
 * chapters. Each path reports its analytics event and then dismisses the popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.analytics.AnalyticsHelper;
import app.presenter.ReadPresenter;
import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.RecommendBook;

/**
 * 纠错反馈/更新目录 按钮点击监听。
 */
public final class ReadMoreMenuListener implements View.OnClickListener {
    public final int action;
    public final ReadActivity activity;
    public final PopupWindow window;

    public ReadMoreMenuListener(ReadActivity activity, PopupWindow window, int action) {
        this.action = action;
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // 纠错反馈
                AnalyticsHelper.reportEventWithPair("reader_menu_more_click", "type", "feedback");
                RecommendBook book = ((ReadPresenter) activity.presenter).getBook();
                if (book != null) {
                    // The chapter index is passed as a string, so chapter 12 becomes "12". Without
                    // a book nothing opens, but the popup still closes.
                    ErrorActivity.start(activity, book._id, String.valueOf(book.getDurChapter()),
                            book.getDurChapterName());
                }
                window.dismiss();
                break;
            default:
                // 更新目录
                AnalyticsHelper.reportEventWithPair("reader_menu_more_click", "type", "refesh");
                activity.pageLoader.updateChapter();
                window.dismiss();
                break;
        }
    }
}
