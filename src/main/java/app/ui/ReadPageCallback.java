/*
 * Connects the page loader to the reading screen. The loader calls back here when chapters, page
 * counts, pages or the chapter list change, and each callback updates the presenter's book, bottom
 * menu, loading views, speech playback and chapter ads. onPageChange counts new pages in lastIndex
 * and preloads a native ad one page before the threshold. onChapterChange shows the chapter ad
 * page once lastIndex reaches pageConfigValue, then resets the count.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.service.SoundService;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.page.ReaderLoader;
import com.garsatra.books.view.page.TxtChapter;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.List;

import app.ad.AdLoadListener;
import app.ad.AdManager;
import app.analytics.AnalyticsHelper;
import config.AdConfig;
import app.device.BatteryUtils;
import app.tts.SpeechController;
import app.util.ThreadUtil;
import app.util.AppUtils;

public class ReadPageCallback implements ReaderLoader.Callback {

    public final ReadActivity activity;

    public ReadPageCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<BookChapterBean> getChapterList() {
        return activity.presenter.getChapterList();
    }

    @Override
    public void onChapterChange(int pos) {
        List<BookChapterBean> chapterBeans = activity.presenter.getChapterList();
        // Returns without any change when the chapter list is empty, pos is past its end, or the
        // presenter has no book.
        if (chapterBeans.isEmpty()) {
            return;
        }

        if (pos >= activity.presenter.getChapterList().size()) {
            return;
        }
        final RecommendBook recommendBook = activity.presenter.getBook();
        if (recommendBook == null) {
            return;
        }

        //如果章节不同，需要打点
        if (activity.pendingChapter != pos) {
            AnalyticsHelper.reportEventWithTwoPairs("reader_chapter_show", "book_id", recommendBook._id, "book_name", recommendBook.bookName);
        }

        // pendingChapter is updated only after the check, so reopening the same chapter is not
        // reported twice.
        activity.pendingChapter = pos;

        activity.pageLoader.getContentUnRead();
        // While text-to-speech is running, the sound service gets a SOUNDSIZERESET action for the
        // new chapter.
        if (SpeechController.speaking) {
            Context context = activity;
            if (context != null) {
                Intent intent = new Intent(context, SoundService.class);
                intent.setAction("SOUNDSIZERESET");
                context.startService(intent);
            }
        }
        recommendBook.setDurChapterName(activity.presenter.getChapterList().get(pos).getDurChapterName());

        activity.binding.tvTitle.setText(recommendBook.bookName);

        // Enables the previous and next chapter buttons by position. For example, with 10
        // chapters, pos 0 disables only previous and pos 9 disables only next, while a one-chapter
        // book disables both.
        if (activity.presenter.getBook().chaptersCount == 1) {
            activity.binding.bottomMenu.setTvPre(false);
            activity.binding.bottomMenu.setTvNext(false);
        } else if (pos == 0) {
            activity.binding.bottomMenu.setTvPre(false);
            activity.binding.bottomMenu.setTvNext(true);
        } else if (pos == recommendBook.chaptersCount - 1) {
            activity.binding.bottomMenu.setTvPre(true);
            activity.binding.bottomMenu.setTvNext(false);
        } else {
            activity.binding.bottomMenu.setTvPre(true);
            activity.binding.bottomMenu.setTvNext(true);
        }

        /*******读书广告*******/
        if (!SpeechController.speaking) {

            // Shown only while speech is off. For example, with pageConfigValue 5, the ad page
            // appears on the first chapter change once lastIndex is 5 or more, and lastIndex then
            // restarts at 0.
            if (activity.needReload && activity.lastIndex >= activity.pageConfigValue) {

                RecommendBook book = activity.presenter.getBook();
                if (book != null) {
                    // showTop gets true in portrait and false in landscape.
                    activity.binding.chapterAdPage.showTop(!activity.isLandscape());
                    activity.binding.chapterAdPage.setVisibility(View.VISIBLE);
                    activity.binding.chapterAdPage.setCenterBackground(activity.readConfig.getTextBackground(activity));
                    activity.binding.chapterAdPage.setChapterTitleAndCurrChapter("《" + book.bookName + "》", activity.pageLoader.getCurrentChapter());
                    activity.lastIndex = 0;
                    activity.isAdShowing = true;
                }
            }
        }

        /*******加载停靠页*******/
        if (pos == activity.pageLoader.mCurChapterPos) {
            // Only the loader's current chapter drives the loading overlay. An error status shows
            // the network error hint and pauses speech, and any other status hides the overlay.
            if (activity.pageLoader.curPage().txtChapter.getStatus() == TxtChapter.Status.ERROR) {
                activity.binding.pageLoading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR);
                activity.binding.pageLoading.setVisibility(View.VISIBLE);
                activity.binding.pageLoading.setBgColor();
                if (SpeechController.speaking) {
                    SoundService.sendPause(activity, true);
                }
            } else {
                activity.binding.pageLoading.setVisibility(View.GONE);
                activity.binding.bottomMenu.updatePauseStatus(false);
            }
        }
    }

    @Override
    public void onPageCountChange(int count) {
        // The seek bar range is count - 1, floored at 0, so a count of 0 gives a max of 0 instead
        // of -1.
        activity.binding.bottomMenu.getReadProgress().setMax(Math.max(0, count - 1));
        activity.binding.bottomMenu.getReadProgress().setProgress(activity.presenter.getBook().getDurChapter());
        // Seeking is disabled while the chapter is loading or has failed.
        if (activity.pageLoader.getPageStatus() == TxtChapter.Status.LOADING || activity.pageLoader.getPageStatus() == TxtChapter.Status.ERROR) {
            activity.binding.bottomMenu.getReadProgress().setEnabled(false);
        } else {
            activity.binding.bottomMenu.getReadProgress().setEnabled(true);
        }

        if (SpeechController.speaking) {
            // During speech, playback is paused only when the status text is the
            // network-unavailable message, the status is ERROR and the device is not charging.
            if (activity.pageLoader.getStatusText(activity.pageLoader.getPageStatus()).contains("网络连接不可用")
                    && activity.pageLoader.getPageStatus() == TxtChapter.Status.ERROR
                    && !BatteryUtils.isCharging()) {
                SoundService.sendPause(activity, true);
            }
        }
    }

    @Override
    public void onPageChange(int chapter, int page, boolean isScrollDown, List<String> pageData, boolean showAddShelfTip) {
        if (showAddShelfTip) {
            activity.showAddShelfTip = true;
        }
        // readPage holds the last chapter and readChapter the last page, so a repeat means the
        // same chapter and page as the previous call.
        boolean isRepeat = chapter == activity.readPage && page == activity.readChapter;
        // needReload is checked before it is set, so a new page adds to lastIndex only when an
        // earlier new page already set it.
        if (activity.needReload && !isRepeat) {
            activity.lastIndex += 1;
        }
        if (!isRepeat) {
            activity.needReload = true;
        }
        activity.readChapter = page;
        activity.readPage = chapter;
        activity.presenter.getBook().setDurChapter(chapter);
        activity.presenter.getBook().setDurChapterPage(page);
        // The new position is written to the book before postProgress, so the presenter sees it.
        activity.presenter.postProgress();

        activity.binding.bottomMenu.getReadProgress().post(() -> activity.binding.bottomMenu.updateReadProgress(chapter));
        if (SpeechController.speaking) {
            activity.pageLoader.getContent();
            SpeechController.text = activity.pageLoader.getContent();
            Intent intent = new Intent(activity, SoundService.class);
            intent.setAction("STARTONCE");
            activity.startService(intent);
        }

        // With pageConfigValue 5, a native ad starts loading when lastIndex reaches 4, one page
        // before the chapter ad page can show. The ad is attached to that page's native container.
        if (activity.lastIndex == activity.pageConfigValue - 1) {
            AdManager adManager = AdManager.getInstance();
            FrameLayout parent = activity.binding.chapterAdPage.getNativeContainer();
            adManager.nativeAd = new TPNative(activity, AdConfig.units.nativeUnitId);
            adManager.nativeAd.setAdListener(new AdLoadListener(adManager, parent));
            adManager.nativeAd.loadAd();
        }

        RecommendBook bean = activity.presenter.getBook();
        if (bean != null) {
            // Chapter 0 is saved as 1; for example, durChapter 0 saves 1 and durChapter 3 saves 3.
            int chapterNo = bean.durChapter == 0 ? 1 : bean.durChapter;
            AppUtils.getInstance().saveReadProgress(bean._id, chapterNo, 1, 1);
            // Mode 0 updates the stored book in the background only if it is on the shelf.
            ThreadUtil.execute(new RecommendBookTask(bean, 0));
        }
    }

    @Override
    public void hideLoad() {
        if (activity.webLoading != null) {
            activity.webLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoad() {
        if (activity.webLoading != null) {
            activity.webLoading.setVisibility(View.VISIBLE);
            activity.webLoading.showByModel(WebLoading.HINT_MODE.LOADING);
        }
    }

    @Override
    public void onCategoryFinish(List<BookChapterBean> chapters) {
        activity.presenter.saveChapters(chapters);
        activity.presenter.getBook().setChapterListSize(chapters.size());

        // Expects the book's current chapter index to be inside the new list. The last chapter
        // name is read from the presenter's list after saveChapters.
        activity.presenter.getBook().setDurChapterName(chapters.get(activity.presenter.getBook().getDurChapter()).getDurChapterName());
        activity.presenter.getBook().setLastChapterName(chapters.get(activity.presenter.getChapterList().size() - 1).getDurChapterName());

        activity.presenter.postProgress();

    }

}
