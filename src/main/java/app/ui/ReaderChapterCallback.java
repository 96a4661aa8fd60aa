/*
 * Handles the chapter panel of the reading screen. The previous and next buttons delegate to the
 * activity. Dragging the progress bar jumps to a chapter and updates the bottom menu title. The
 * listen button starts read-aloud, but only on a fully loaded chapter. It unpacks the bundled
 * speech model first when the model file is missing, and then may show the notification-permission
 * prompt.
 */
package app.ui;

import androidx.core.app.NotificationManagerCompat;

import app.ad.AdManager;
import app.analytics.AnalyticsHelper;
import app.device.BatteryUtils;
import app.tts.OfflineResource;
import app.util.PreferenceStore;
import app.util.AppUtils;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.view.BottomChapterSetting;
import com.garsatra.books.view.page.TxtChapter;
import com.ddyd.nbsdbxyh.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class ReaderChapterCallback implements BottomChapterSetting.Callback {
    public final ReadActivity activity;

    public ReaderChapterCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void skipPreChapter() {
        activity.preChapter();
    }

    @Override
    public void skipToPage(int page) {
        // Nothing happens while pageLoader is null. Here page is used as a chapter index, both for
        // skipToChapter and for the title lookup. For example, page 3 with 10 chapters shows
        // chapters.get(3).title.
        if (activity.pageLoader != null) {
            // 報表分析：拖曳章節
            AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "drag_c");
            activity.skipToChapter(page, 0);

            // 更新目前標題
            List<BookChapterBean> chapters = activity.presenter.getChapterList();
            String durChapterName = activity.presenter.getBook().getDurChapterName();
            // Falls back to the book's current chapter name when the chapter list is null or the
            // index is at or past its size.
            String title = (chapters != null && page < chapters.size())
                    ? chapters.get(page).title
                    : durChapterName;
            activity.binding.bottomMenu.updateChapter(title);
        }
    }

    @Override
    public void startListenBook() {
        // The listen button is ignored unless the current page's chapter has status FINISH, so
        // loading or failed chapters never start read-aloud.
        if (activity.pageLoader != null
                && activity.pageLoader.curPage().txtChapter.getStatus() == TxtChapter.Status.FINISH) {
            ReadActivity readActivity = activity;
            Objects.requireNonNull(readActivity);
            // 報表分析：點擊朗讀
            AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "voice");
            OfflineResource offlineResource = new OfflineResource("TYPE_DEFAULT");
            File file = new File(offlineResource.speechModelFile);
            // Only when the model file already exists does this branch reset the pause state and
            // show the voice ad. The unzip branch starts reading without either step.
            if (file.exists()) {
                readActivity.binding.bottomMenu.resetPauseStatus();
                readActivity.startReadAloud();
                AdManager.getInstance().showAd(readActivity, "ad_cy_voice_show");
            } else {
                try {
                    BatteryUtils.unzipAsset(readActivity, "tts.zip", OfflineResource.resourceDir);
                    readActivity.startReadAloud();
                } catch (Exception e) {
                    AppUtils.showToastRes(R.string.read_load_error);
                }
            }
            // This runs after either branch, including a failed unzip. Granting notifications
            // resets the prompt counter, and missing permission may show the prompt.
            boolean enable = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            if (enable) {
                // 如果有通知權限，歸零提示次數
                PreferenceStore store = PreferenceStore.getInstance();
                store.editor.putInt("key_reading_aloud_popup_number", 0);
                // commit writes the preference synchronously on the calling thread.
                store.editor.commit();
            } else {
                // 如果沒有通知權限，顯示提示彈窗
                int number = PreferenceStore.getInstance().prefs.getInt("key_reading_aloud_popup_number", 0);
                // Without notification permission the prompt keeps showing until the counter
                // reaches 10. Closing the read-aloud prompt raises that counter
                // (SharedClickListener, case 8), and granting permission resets it to 0.
                if (number < 10) {
                    activity.helper.setMode(2);
                    activity.helper.show();
                }
            }
        }
    }

    @Override
    public void skipNextChapter() {
        activity.nextChapter();
    }

}
