/*
 * Turns the read-aloud settings panel's callbacks into SoundService commands for the reading
 * screen: voice type, pause and resume, speaking speed, sleep timer and leaving voice mode. Pause
 * handling has a special path for a chapter that failed with a network error. In that case
 * resuming reloads the chapter instead of resuming speech, or keeps the paused state with a toast
 * while still offline.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsHelper;
import app.device.BatteryUtils;
import app.tts.SpeechController;
import app.util.AppUtils;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.service.SoundService;
import com.garsatra.books.view.BottomMenu;
import com.garsatra.books.view.BottomReadSetting;
import com.garsatra.books.view.page.ReaderLoader;
import com.garsatra.books.view.page.TxtChapter;
import com.ddyd.nbsdbxyh.R;

public class ReadSettingCallback implements BottomReadSetting.Callback {
    public final ReadActivity activity;

    public ReadSettingCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void femaleClick() {
        // Each voice button sends a numeric type with a label: male 0, female 1, and the other two
        // buttons 2 and 3.
        SoundService.sendSoundUpdate(activity, 1, "TYPE_FEMALE");
    }

    @Override
    public void maleClick() {
        SoundService.sendSoundUpdate(activity, 0, "TYPE_MALE");
    }

    @Override
    public void dashiClick() {
        SoundService.sendSoundUpdate(activity, 2, "TYPE_DUXY");
    }

    @Override
    public void luoliClick() {
        SoundService.sendSoundUpdate(activity, 3, "TYPE_DUYY");
    }

    @Override
    public void pauseClick(boolean isPause) {
        ReaderLoader readLoader = activity.pageLoader;
        // The reload path needs all of these: a resume request, a loader, an ERROR page status,
        // and status text containing the network-unavailable message. A pause request (isPause
        // true) always goes straight to sendPause.
        if (!isPause && readLoader != null && readLoader.getStatusText(readLoader.getPageStatus()).contains("网络连接不可用")
                && readLoader.getPageStatus() == TxtChapter.Status.ERROR) {
            // 網絡不可用時，重新加載重試
            if (!BatteryUtils.isNetworkAvailable()) {
                // 網絡不可用時，顯示Toast提示
                BottomMenu bottomMenu = activity.binding.bottomMenu;
                if (bottomMenu != null) {
                    bottomMenu.updatePauseStatus(true);
                }
                AppUtils.showToastRes(R.string.chapter_loading_failed_tips);
                // Returning here skips the analytics below, so a resume blocked by lost network is
                // not reported.
                return;
            } else {
                // This path sends no sendPause. The resume is still reported below, after the
                // reload is started.
                readLoader.refreshCurChapter();
            }
        } else {
            SoundService.sendPause(activity, isPause);
        }
        if (isPause) {
            // 報表分析：朗讀暫停
            AnalyticsHelper.reportEventWithPair("reader_voice_click", "pause", "pause");
        } else {
            // 報表分析：朗讀繼續
            AnalyticsHelper.reportEventWithPair("reader_voice_click", "resume", "resume");
        }
    }

    @Override
    public void onSeekProgressChange(int progress) {
        // Speed changes reach the service only while SpeechController.speaking is true. Otherwise
        // the progress value is dropped and nothing is sent.
        if (SpeechController.speaking) {
            Context context = activity;
            if (context != null) {
                Intent service = new Intent(context, SoundService.class);
                service.setAction("SOUNDSPEEDUP");
                service.putExtra("SOUNDSPEED", progress);
                context.startService(service);
            }
        }
    }

    @Override
    public void fifteenClick() {
        // 900000 is 15 × 60 × 1000, fifteen minutes counted in milliseconds. The thirty and sixty
        // buttons pass 1800000 and 3600000 the same way, and the none button passes -1.
        SoundService.sendTimerUp(activity, 900000L);
    }

    @Override
    public void thirtyClick() {
        SoundService.sendTimerUp(activity, 1800000L);
    }

    @Override
    public void noneClick() {
        SoundService.sendTimerUp(activity, -1L);
    }

    @Override
    public void sixtyClick() {
        SoundService.sendTimerUp(activity, 3600000L);
    }

    @Override
    public void quitClick() {
        ReadActivity.exitVoiceMode(activity);
    }


}
