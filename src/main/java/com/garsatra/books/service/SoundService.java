/*
 * Reads a book aloud as a foreground service, driven by actions sent to onStartCommand, several
 * through the static send helpers. STARTSOUND stores the book, builds a SpeechController with a
 * PlaybackService listener and posts a start task; the exit and timer-end paths pause the player,
 * drop it and stop the service. updateNotification redraws a custom notification with the title,
 * remaining timer and a pause button whose broadcast NotifiReceiver turns into setPaused. Two
 * self-reposting runnables on the main-thread handler share the paused flag: timerTick counts down
 * an optional sleep timer and preloadTick broadcasts a preload request after thirty unpaused
 * seconds.
 */
package com.garsatra.books.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

import app.tts.SpeechController;
import app.tts.OfflineResource;

import app.device.BatteryUtils;

import playback.PlaybackService;

import app.util.ThreadUtil;

import app.util.AppUtils;

import java.io.File;

public class SoundService extends Service {
    public static final int flagNone = 0;

    //控制朗读状态
    public static void sendPause(Context context, boolean pause) {
        // Without a context nothing is sent. The explicit intent starts the service if needed and
        // reaches onStartCommand as SOUNDZANTING, where true pauses and false resumes.
        if (context != null) {
            Intent intent = new Intent(context, SoundService.class);
            intent.setAction("SOUNDZANTING");
            intent.putExtra("ZANTING", pause);
            context.startService(intent);
        }
    }

    //时间设置
    public static void sendTimerUp(Context context, long time) {
        // The time is in milliseconds, since timerTick adds 1000 per second; -1 cancels the timer
        // in setTimer.
        if (context != null) {
            Intent intent = new Intent(context, SoundService.class);
            intent.setAction("SOUNDTIMEUP");
            intent.putExtra("SOUNDTIME", time);
            context.startService(intent);
        }
    }

    //sound配置更改
    public static void sendSoundUpdate(Context context, int name, String value) {
        // Handled as SOUNDUPDATE: the value string goes to selectVoice on the player's resource
        // paths before speech restarts.
        if (context != null) {
            Intent intent = new Intent(context, SoundService.class);
            intent.setAction("SOUNDUPDATE");
            intent.putExtra("SOUNDNAME", name);
            intent.putExtra("SOUNDVALUE", value);
            context.startService(intent);
        }
    }

    /**
     * Both ticks count time only while this is false, so pausing also halts the sleep timer and
     * the preload countdown.
     */
    public boolean paused;
    /**
     * Null before STARTSOUND and after the exit paths; setPaused and most commands check it before
     * use.
     */
    public SpeechController player;
    /**
     * Shared page settings: reading turns click page turning off and the exit paths turn it back
     * on.
     */
    public final ReadPageConfig pageConfig;
    /**
     * Unpaused milliseconds counted by timerTick since the last setTimer call.
     */
    public int elapsedMillis;
    /**
     * Only set when STARTSOUND goes on to start speech, where it is used once to warn about low
     * volume.
     */
    public AudioManager audioManager;
    /**
     * Rebuilt on every updateNotification call; the cover callbacks set the cover image on it
     * before posting.
     */
    public RemoteViews nRemoteViews;
    /**
     * Book from the last STARTSOUND; every notification redraw uses it, and while it is null no
     * redraw happens.
     */
    public RecommendBook recommendBook;
    /**
     * Timer length in milliseconds, or -1 when no timer is set, which makes formatRemainingTime
     * return an empty string.
     */
    public Long currentTime;
    public Handler handler;
    /**
     * Same length as currentTime; assigned in setTimer before timerTick is posted, so the tick
     * never compares against null.
     */
    public Long totalTime;
    /**
     * Non-null exactly while registered, which keeps onCreate from registering twice and onDestroy
     * from unregistering twice.
     */
    public SoundService.NotifiReceiver notifiReceiver;
    /**
     * Unpaused milliseconds counted by preloadTick, reset whenever speech starts or resumes.
     */
    public int preloadElapsed;

    /**
     * Starts with no timer; the handler runs on the main looper, so both ticks and their
     * notification redraws run on the main thread.
     */
    public SoundService() {
        this.pageConfig = ReadPageConfig.getInstance();
        this.currentTime = -1L;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing for a null book. Each call builds fresh remote views, and the notification is
     * posted only once Glide has loaded or failed to load the cover.
     */
    public final synchronized void updateNotification(RecommendBook book) {
        if (book != null) {
            Intent readIntent = new Intent(this, ReadActivity.class);
            readIntent.putExtra("key_from_notification", true);
            PendingIntent contentIntent;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added;
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one with request code 0.
            if (Build.VERSION.SDK_INT >= 31) {
                contentIntent = PendingIntent.getActivity(this, 0, readIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                contentIntent = PendingIntent.getActivity(this, 0, readIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            String bookName = book.bookName;
            String remainingTime = this.formatRemainingTime();
            this.nRemoteViews = new RemoteViews(this.getPackageName(), R.layout.layout_notification_read);
            this.nRemoteViews.setTextViewText(R.id.tiSoundTitle, bookName);
            this.nRemoteViews.setTextViewText(R.id.tvTimerSound, remainingTime);

            // ivIcon2 gets the timer icon unless BatteryUtils.isEmpty accepts the remaining-time
            // text, which formatRemainingTime leaves empty when no timer is set.
            if(BatteryUtils.isEmpty(remainingTime)) {
                this.nRemoteViews.setImageViewResource(R.id.ivIcon2,-1);
            }else {
                this.nRemoteViews.setImageViewResource(R.id.ivIcon2,R.mipmap.ic_tts_icon_2);
            }

            // The paused state shows ic_pause and the playing state shows ic_play.
            nRemoteViews.setImageViewResource(R.id.ivSoundp, this.paused ? R.mipmap.ic_pause : R.mipmap.ic_play);
            // Tag 100 is what NotifiReceiver checks before it toggles pause.
            Intent pauseIntent = new Intent("UPDATEPAUSE");
            pauseIntent.putExtra("TAGPAUSE", 100);
            PendingIntent pausePendingIntent;
            // Same API 31 rule; request code 100 names this broadcast PendingIntent so each redraw
            // updates the same one.
            if (Build.VERSION.SDK_INT >= 31) {
                pausePendingIntent = PendingIntent.getBroadcast(this, 100, pauseIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pausePendingIntent = PendingIntent.getBroadcast(this, 100, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            this.nRemoteViews.setOnClickPendingIntent(R.id.ivSoundp, pausePendingIntent);
            // Sound and vibration are cleared because timerTick redraws this notification every
            // second.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "VOICE_CHANNEL").setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX).setSmallIcon(R.mipmap.ic_launcher).setSound(null).setVibrate(null).setContent(this.nRemoteViews)
                    .setCustomContentView(this.nRemoteViews).setCustomBigContentView(this.nRemoteViews).setContentIntent(contentIntent);
            // The cover is cropped to fill and given corners of radius 5 pixels. Loading is
            // asynchronous, so the notification goes up later in one of the callbacks.
            Glide.with(this).asBitmap().transform(new CenterCrop(), new RoundedCorners(5))
                    .load(book.cover).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load falls back to a packaged icon, so the notification is
                        // still posted.
                        nRemoteViews.setImageViewResource(R.id.ivSoundCover, R.mipmap.ic_tts_icon);
                        // Reuses id 10002 from onCreate, replacing that notification.
                        startForeground(10002, builder.build());
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        nRemoteViews.setImageViewBitmap(R.id.ivSoundCover, resource);
                        startForeground(10002, builder.build());
                    }
                });
        }

    }

    /**
     * -1 cancels the timer: the notification is redrawn without a time, and ticking stops. Any
     * other value restarts the count from zero with the first tick one second later. Callbacks are
     * removed before posting so two timerTick loops never run.
     */
    public void setTimer(Long time) {
        // Stored before branching, so the cancel path redraws with -1 and formatRemainingTime
        // yields an empty time.
        this.currentTime = time;
        if (time == -1L) {
            this.updateNotification(this.recommendBook);
            this.handler.removeCallbacks(this.timerTick);
        } else {
            // For example, a time of 600000 gives ten minutes of unpaused ticks before timerTick
            // stops the service.
            this.elapsedMillis = 0;
            this.totalTime = time;
            this.handler.removeCallbacks(this.timerTick);
            this.handler.postDelayed(this.timerTick, 1000L);
        }

    }

    /**
     * Without a player nothing changes: not the paused flag, the notification or the broadcast.
     */
    public void setPaused(boolean pause) {
        if (player == null) {
            return;
        }
        this.paused = pause;
        if (pause) {
            this.player.synthesizer.pause();
            // This static flag on SpeechController is kept in step with the synthesizer's state.
            SpeechController.synthesizing = false;
        } else {
            this.player.synthesizer.resume();
            SpeechController.synthesizing = true;
            // Resuming restarts the preload countdown, so the preload broadcast comes thirty
            // unpaused seconds after each resume.
            this.preloadElapsed = 0;
            this.handler.removeCallbacks(this.preloadTick);
            this.handler.postDelayed(this.preloadTick, 1000L);

        }
        this.updateNotification(this.recommendBook);
        // Listeners get the new state under ZANTING, the same key sendPause uses.
        Intent intent = new Intent("UPDATENOTIFI");
        intent.putExtra("ZANTING", pause);
        this.sendBroadcast(intent);
    }

    /**
     * Worked example: currentTime 600000 and elapsedMillis 125000 leave 475000 ms, which is 475 s,
     * 7 min 55 s and the text 07:55. Minutes are not capped at 59, so 90 minutes shows as 90:00.
     */
    public final String formatRemainingTime() {
        long remaining = this.currentTime;
        if (remaining != -1L) {
            remaining -= this.elapsedMillis;
            remaining /= 1000L;
            long minutes = remaining / 60L;
            remaining %= 60L;
            String minuteText = minutes + "";
            if (minutes < 10L) {
                minuteText = "0" + minutes;
            }

            String secondText = remaining + "";
            if (remaining < 10L) {
                secondText = "0" + remaining;
            }

            return minuteText + ":" + secondText;
        } else {
            return "";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification;
        // The placeholder foreground notification is posted only on API 26 and later; the full one
        // comes from updateNotification.
        if (Build.VERSION.SDK_INT >= 26) {
            notification = (new NotificationCompat.Builder(this, "VOICE_CHANNEL")).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)).setOngoing(false)
                    .setContentTitle(this.getString(R.string.read)).setContentText(this.getString(R.string.read)).build();
            this.startForeground(10002, notification);
        }

        if (this.notifiReceiver == null) {
            this.notifiReceiver = new SoundService.NotifiReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("UPDATEPAUSE");
            // Receives the UPDATEPAUSE broadcast that the notification's pause button sends.
            ContextCompat.registerReceiver(this, this.notifiReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        }

    }

    @Override
    public void onDestroy() {
        // Takes the service out of the foreground and removes its notification before cleanup.
        this.stopForeground(true);
        if (this.notifiReceiver != null) {
            this.unregisterReceiver(this.notifiReceiver);
            this.notifiReceiver = null;
        }

        // Both ticks repost through handler. Every pending post is cleared before the field is
        // nulled, so none can run against a null handler.
        this.handler.removeCallbacks(this.timerTick);
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        super.onDestroy();
    }

    /**
     * A null intent is ignored and an intent without an action stops the service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                this.stopSelf();
            } else {
                switch(action) {
                    // Flips the current state through setPaused, which ignores the request when no
                    // player exists.
                    case "ACTION_TOGGLE":
                        if (paused) {
                            setPaused(false);
                        } else {
                            setPaused(true);
                        }
                        break;
                    case "STARTONCE":
                        if (this.player != null) {
                            this.player.start();
                        }
                        break;
                    // Each STARTSOUND creates a new player and replaces the reference to any
                    // previous one.
                    case "STARTSOUND":
                        RecommendBook book = intent.getParcelableExtra("SOUNDBOOK");
                        if (book != null) {
                            this.recommendBook = book;
                            this.updateNotification(this.recommendBook);
                            // Click page turning stays off while reading; exit and timer end turn
                            // it back on.
                            this.pageConfig.setCanClickTurn(false);
                            player = new SpeechController(this);
                            player.setListener(new PlaybackService(this));
                            // offline speech needs both resource files to be readable
                            OfflineResource resources = player.resourcePaths;
                            String[] paths = new String[]{resources.textModelFile, resources.speechModelFile};
                            boolean filesReadable = true;
                            for (String path : paths) {
                                if (!new File(path).canRead()) {
                                    filesReadable = false;
                                    break;
                                }
                            }
                            // When either file is unreadable and BatteryUtils.isEnabled() is
                            // false, only key page turning is enabled and no start task is posted.
                            if (!filesReadable && !BatteryUtils.isEnabled()) {
                                this.pageConfig.setCanKeyTurn(true);
                            } else {
                                this.audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
                                if (this.audioManager != null) {
                                    // The warning appears below 20 % of the music stream's
                                    // maximum, e.g. volume 2 of 15 gives 0.13.
                                    float ratio = (float)this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float)this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    if (ratio < 0.2F) {
                                        AppUtils.showToastThrottled(this.getString(R.string.please_turn_volume));
                                    }
                                }

                                // PostedTask with code 6 runs one second later on ThreadUtil's
                                // main handler.
                                task.PostedTask startTask = new task.PostedTask(this, 6);
                                ThreadUtil.mainHandler.postDelayed(startTask, 1000L);
                            }

                            // The preload countdown starts whether or not the start task was
                            // posted.
                            this.preloadElapsed = 0;
                            this.handler.removeCallbacks(this.preloadTick);
                            this.handler.postDelayed(this.preloadTick, 1000L);
                        }
                        break;
                    case "SOUNDEXIT":
                        // Click turning comes back, the player is paused and dropped, and stopSelf
                        // leads to onDestroy, which clears both ticks.
                        this.pageConfig.setCanClickTurn(true);
                        if (this.player != null) {
                            this.player.pause();
                        }

                        this.player = null;
                        this.stopSelf();
                        break;
                    case "SOUNDTIMEUP":
                        // A missing extra gives -1, which cancels the timer.
                        this.setTimer(intent.getLongExtra("SOUNDTIME", -1L));
                        break;
                    case "SOUNDSPEEDUP":
                        // The speed is static on SpeechController and a missing extra keeps the
                        // current value. Stopping the synthesizer and then resuming the player
                        // restarts speech.
                        SpeechController.speed = intent.getIntExtra("SOUNDSPEED", SpeechController.speed);
                        if (this.player != null) {
                            this.player.synthesizer.stop();
                            SpeechController.synthesizing = false;
                            this.player.resume();
                        }

                        this.sendBroadcast(new Intent("SOUNDPAUSESTAATUAUP"));
                        // The paused flag is re-derived from whether SpeechController reports
                        // speaking, then the notification is redrawn.
                        this.paused = !SpeechController.speaking;
                        this.updateNotification(this.recommendBook);
                        break;
                    case "SOUNDTIMERESETQUIT":
                        // Cancels the timer first, then exits the same way as SOUNDEXIT.
                        this.setTimer(-1L);
                        this.pageConfig.setCanClickTurn(true);
                        if (this.player != null) {
                            this.player.pause();
                        }

                        this.player = null;
                        this.stopSelf();
                        break;
                    case "SOUNDSIZERESET":
                        if (this.player != null) {
                            // The reading position restarts at character 0; with no player the
                            // service stops instead.
                            this.player.charOffset = 0;
                        } else {
                            this.stopSelf();
                        }
                        break;
                    case "SOUNDUPDATE":
                        intent.getIntExtra("SOUNDNAME", 2);
                        // The voice is chosen from this value, speech parameters are reapplied,
                        // then speech resumes.
                        String voiceName = intent.getStringExtra("SOUNDVALUE");
                        if (this.player != null) {
                            this.player.synthesizer.stop();
                            SpeechController.synthesizing = false;
                            this.player.resourcePaths.selectVoice(voiceName);
                            this.player.applySpeechParams();
                            this.player.resume();
                        }
                        this.sendBroadcast(new Intent("SOUNDPAUSESTAATUAUP"));
                        this.paused = !SpeechController.speaking;
                        this.updateNotification(this.recommendBook);
                        break;
                    case "SOUNDZANTING":
                        // A missing extra means false, so the call resumes.
                        this.setPaused(intent.getBooleanExtra("ZANTING", false));
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Inner class, so it reaches the service's fields and methods directly.
     */
    public class NotifiReceiver  extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("UPDATEPAUSE".equals(action)) {
                int tag = intent.getIntExtra("TAGPAUSE", 0);
                if (tag == 100) {
                    SoundService service = SoundService.this;
                    // The XOR assignment flips paused before setPaused runs, so setPaused gets the
                    // new state; the flip happens even with no player, since setPaused's null
                    // check comes after it.
                    service.setPaused(service.paused ^= true);
                    SoundService.this.updateNotification(SoundService.this.recommendBook);
                }
            }

        }
    }

    /**
     * Reposts itself first, so it fires about once a second until removed. Paused seconds are not
     * counted, so pausing extends the timer; for example, a totalTime of 60000 ends after 60
     * unpaused ticks.
     */
    public Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(timerTick, 1000);
            if (!paused) {
                elapsedMillis += 1000;
                Intent intent = new Intent("SOUNDTIMERUP");
                intent.putExtra("TIMETOTAL", formatRemainingTime());
                intent.putExtra("TIMECURRENT", currentTime);
                sendBroadcast(intent);
                updateNotification(recommendBook);
                // On expiry the repost made at the top is removed, click turning is restored, the
                // player is paused, SOUNDANIMAOUT is broadcast and the service stops.
                if (elapsedMillis >= totalTime) {
                    handler.removeCallbacks(timerTick);
                    pageConfig.setCanClickTurn(true);
                    if (player != null) {
                        player.pause();
                    }

                    sendBroadcast(new Intent("SOUNDANIMAOUT"));
                    stopSelf();
                }

            }
        }
    }   ;

    /**
     * Thirty unpaused seconds: preloadTick adds 1000 per tick, so it fires on the thirtieth.
     */
    public Long preloadDelay = 30000L;

    /**
     * Uses the same self-reposting pattern as timerTick. It removes itself after firing, so the
     * broadcast goes out once per reset.
     */
    public Runnable preloadTick = new Runnable() {
        @Override
        public void run() {
            // The repost comes before the check, so the removal below cancels it.
            handler.postDelayed(preloadTick, 1000);
            if (!paused) {
                preloadElapsed += 1000;
                if(preloadElapsed >= preloadDelay){
                    handler.removeCallbacks(preloadTick);
                    Intent intent = new Intent("ACTION_PRELOAD_DATA");
                    sendBroadcast(intent);
                }
            }
        }
    };
}
