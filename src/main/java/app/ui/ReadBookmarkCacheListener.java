/*
 * Handles two items of the reading screen's more-menu popup, chosen by action. Action 0 builds a
 * bookmark from the presenter's current book and the page loader's content, then opens a
 * BookmarkDialog. Any other value opens a CacheDialog whose buttons share one
 * CacheChapterCallback. Both paths report analytics first and dismiss the popup window they were
 * given last.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.analytics.AnalyticsHelper;
import app.presenter.ReadPresenter;
import com.garsatra.books.dialog.BookmarkDialog;
import com.garsatra.books.dialog.CacheDialog;
import com.garsatra.books.dialog.CacheClickListener;
import app.ad.AdManager;
import listeners.DialogClickListener;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookMark;

/**
 * 添加书签 / 缓存书籍 按钮点击监听。
 */
public final class ReadBookmarkCacheListener implements View.OnClickListener {
    public final int action;
    public final ReadActivity activity;
    public final PopupWindow window;

    public ReadBookmarkCacheListener(ReadActivity activity, PopupWindow window, int action) {
        this.action = action;
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // 添加书签
                AnalyticsHelper.reportEventWithPair("reader_menu_more_click", "type", "add_collect");
                activity.hideMenu();
                // hideMenu runs even when no book is loaded; in that case no dialog opens, but the
                // popup is still dismissed.
                if (((ReadPresenter) activity.presenter).getBook() != null) {
                    // The bookmark records the current chapter index, page, chapter name and the
                    // page content.
                    BookMark mark = new BookMark();
                    mark.setNoteUrl(((ReadPresenter) activity.presenter).getBook()._id);
                    mark.setBookName(((ReadPresenter) activity.presenter).getBook().bookName);
                    mark.setChapterIndex(((ReadPresenter) activity.presenter).getBook().getDurChapter());
                    mark.setPageIndex(((ReadPresenter) activity.presenter).getBook().getDurChapterPage());
                    mark.setChapterName(((ReadPresenter) activity.presenter).getBook().getDurChapterName());
                    mark.setBookContent(activity.pageLoader.getContent());
                    BookmarkDialog bookmarkDialog = new BookmarkDialog(activity, mark, true);
                    bookmarkDialog.setCallback(new ReadBookmarkListener(activity));
                    bookmarkDialog.show();
                }
                window.dismiss();
                break;
            default:
                // 缓存书籍
                AnalyticsHelper.reportEventWithPair("reader_menu_more_click", "type", "cache");
                // The ad is requested before the dialog is built.
                AdManager.getInstance().showAd(activity, "ad_cy_cache_show");
                // lastIndex is the zero-based index of the final chapter: with 120 chapters it is
                // 119, and an empty list gives -1.
                int lastIndex = ((ReadPresenter) activity.presenter).getChapterList().size() - 1;
                CacheDialog cacheDialog = new CacheDialog(activity);
                // One callback object is shared by all three dialog buttons, so each sees the same
                // activity and lastIndex.
                CacheChapterCallback callback = new CacheChapterCallback(activity, lastIndex);
                // cache50Text and cacheAllText use CacheClickListener with modes 0 and 1, while
                // cacheLastText uses DialogClickListener with mode 5.
                cacheDialog.cache50Text.setOnClickListener(new CacheClickListener(cacheDialog, callback, 0));
                cacheDialog.cacheLastText.setOnClickListener(new DialogClickListener(cacheDialog, callback, 5));
                cacheDialog.cacheAllText.setOnClickListener(new CacheClickListener(cacheDialog, callback, 1));
                cacheDialog.show();
                // The show event is reported after show() and before the popup is dismissed.
                AnalyticsHelper.reportEvent("reader_cache_show");
                window.dismiss();
                break;
        }
    }
}
