/*
 * Sets up process-wide state when the app process starts. It keeps a static handle to itself and
 * to its files directory, registers two silent notification channels on Android O and later, and
 * gives each process its own WebView data directory on P and later. It then configures analytics,
 * the saved language, the shared AppContext, activity lifecycle callbacks and the ad SDK. The
 * static resource helpers go through the stored instance, so they only work once onCreate has run.
 */
package com.garsatra.books;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ddyd.nbsdbxyh.R;
import com.tradplus.ads.open.TradPlusSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;

import core.AppContext;
import lifecycle.AppLifecycleCallbacks;
import app.prefs.PrefsHelper;
import app.util.LanguageUtils;

public class DDApplication extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate and null before that, so getAppResources and getStringById
     * throw if they are called earlier.
     */
    public static DDApplication instance;
    public static String filesDirPath;
    public int count;

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static String getStringById(int id) {
        return instance.getResources().getString(id);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files while the base context is attached, before onCreate
        // loads any class that lives in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        filesDirPath = getFilesDir().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Both channels use IMPORTANCE_LOW and have lights, vibration and sound switched off,
            // so their notifications appear without alerting the user.
            NotificationChannel downloadChannel = new NotificationChannel("download_channel", getString(R.string.download_offline_t), NotificationManager.IMPORTANCE_LOW);
            downloadChannel.enableLights(false);
            downloadChannel.enableVibration(false);
            downloadChannel.setSound(null, null);
            NotificationChannel voiceChannel = new NotificationChannel("VOICE_CHANNEL", getString(R.string.read), NotificationManager.IMPORTANCE_LOW);
            voiceChannel.enableLights(false);
            voiceChannel.enableVibration(false);
            voiceChannel.setSound(null, null);
            if (manager != null) {
                // This runs on every start; creating a channel whose ID already exists does not
                // add a duplicate.
                manager.createNotificationChannels(Arrays.asList(voiceChannel, downloadChannel));
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android P, processes that share a WebView data directory fail, so each process
            // gets a suffix built from its own name; this must come before any WebView is created
            // in the process.
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "google", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

        // Runs after instance is assigned, because instance is passed in as the context.
        LanguageUtils.switchLanguage(instance, PrefsHelper.getLanguage());
        AppContext.context = getApplicationContext();
        // The callbacks object receives this application and watches every activity started from
        // now on.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        TradPlusSdk.initSdk(this, getString(R.string.trad_id));
    }
}
