/*
 * Robolectric tests of application start-up. Each test resets the preference and database
 * singletons, drives the SplashActivity guide or another entry screen, and then checks stored
 * preferences, the shelf and the activity started next. uploadShelfOfA stores a shelf under one
 * device uuid and then switches the uuid, so the restore tests must bring that shelf back as
 * another device. reset is also used by BrowseTest.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.DpActivity;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.SplashActivity;
import com.garsatra.books.bean.UpBean;
import com.garsatra.books.fragment.BookselfFragment;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import app.prefs.PrefsHelper;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import app.util.AppConfig;
import app.util.AppUtils;

/** The process start, the first-run guide and later launches, the start-up config sync and a restore from a transfer code. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Besides serving requests, the rule's server is queried directly, for example for its
     * registrations.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Each test runs as a fresh install: the app's singletons keep no earlier test's stores. */
    @Before
    public void fresh() throws Exception {
        reset();
    }

    /**
     * Uses reflection to null the private static instance of PreferenceStore, and sets both
     * databases' public instance fields to null, so no object from an earlier test stays
     * referenced.
     */
    static void reset() throws Exception {
        java.lang.reflect.Field f = PreferenceStore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        app.util.GarsaTraDatabase.instance = null;
        app.util.HistoryDatabase.instance = null;
    }

    /**
     * Goes through getInstance on each call, so it follows whatever store is current after reset.
     */
    static SharedPreferences prefs() {
        return PreferenceStore.getInstance().prefs;
    }

    /** Runs the guide: female, simplified, Start; returns what the splash opened. */
    static Intent runGuide() {
        // setup() runs the activity through create, start, resume and visible, so the guide's
        // views exist before they are clicked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.female).performClick();
        splash.findViewById(R.id.tvCn).performClick();
        splash.findViewById(R.id.read).performClick();
        // The next activity can start only after background work, so the test waits until one is
        // recorded and then takes it.
        ServerRule.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    static void clip(String text) {
        ClipboardManager cm = (ClipboardManager) DDApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the clip's text matters to the restore tests. The label is never varied.
        cm.setPrimaryClip(ClipData.newPlainText("devid", text));
    }

    @Test
    public void firstRunSavesTheChoiceAndOpensMain() {
        Intent next = runGuide();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The female choice is expected to store gender 2.
        assertEquals(2, PrefsHelper.getUserGender());
        assertTrue(LanguageUtils.isSimplified());
        // The default here is true, so reading false proves the guide wrote the flag.
        assertFalse(prefs().getBoolean("key_is_first_enter_app", true));
        // Building Main from the splash's own intent checks that it starts with that intent
        // without error.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void processStartMakesLowChannelsAndAppliesTheStoredLanguage() {
        NotificationManager nm = (NotificationManager) DDApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both channels must already exist, created when the application started under Robolectric
        // before the test.
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("download_channel").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("VOICE_CHANNEL").getImportance());
        ServerRule.waitFor(UMConfigure::getInitStatus);
        // After analytics initialisation, no toast may have been shown.
        assertNull(ShadowToast.getLatestToast());
        AnalyticsHelper.reportEvent("dh_shelf");
        // commit writes synchronously, so the onCreate run below reads "zh".
        prefs().edit().putString("key_lanauage", "zh").commit();
        DDApplication.instance.onCreate(); // the next process start
        // "zh" is expected to give Locale.SIMPLIFIED_CHINESE as the first locale of the
        // configuration.
        assertEquals(Locale.SIMPLIFIED_CHINESE, DDApplication.instance.getResources().getConfiguration().getLocales().get(0));
    }

    /** A later launch shows no guide: the splash ad, then Main after 1.5 s. */
    @Test
    public void laterLaunchSkipsTheGuideAndOpensMain() {
        // false marks the guide as done, which is the state a later launch starts in.
        prefs().edit().putBoolean("key_is_first_enter_app", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.binding.guideLayout.getVisibility());
        // idleFor moves the main looper's clock 1.5 s forward and runs everything that falls due,
        // including the delayed start of Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that the splash closed itself after starting Main.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configSyncStoresTheServersValues() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // key_gp_pkg_name is the signal that the sync has written its values.
        ServerRule.waitFor(() -> prefs().contains("key_gp_pkg_name"));
        // 1210, the package name and an up_vn entry must match what the server sent.
        assertEquals(1210, prefs().getInt("key_update_version_code", 0));
        assertEquals("com.ddyd.nbsdbxyh", prefs().getString("key_gp_pkg_name", ""));
        assertTrue(prefs().getString("APP_SYNC", "").contains("up_vn"));
        // Start-up must have registered the device with the server at least once.
        assertFalse(rule.server.registrations().isEmpty());
    }

    /** Device A uploads a shelf (m01 read to chapter 5); the app then runs as device B. */
    static void uploadShelfOfA() {
        UpBean up = new UpBean();
        up.zs_id = "m01";
        up.chapter = 5;
        prefs().edit().putString("key_device_uuid", "deviceA").commit();
        // blockingFirst waits for the upload to finish before the uuid changes, so the shelf is
        // stored under deviceA.
        new BookApi().uploadBookUpdates(Collections.singletonList(up)).blockingFirst();
        // From here the app runs as deviceB, so any book on its shelf must come through a restore.
        prefs().edit().putString("key_device_uuid", "deviceB").commit();
    }

    @Test
    public void shelfIsRestoredFromTheCodeOnTheClipboard() {
        uploadShelfOfA();
        // The clip is the dev_copy_qz_ prefix followed by deviceA, the device that uploaded.
        clip("dev_copy_qz_deviceA");
        runGuide();
        // The restore tests expect "-1" after a successful restore, and the unknown-code test
        // expects any other value.
        assertEquals("-1", PrefsHelper.getSyncStatus());
        assertEquals("m01", AppConfig.getBookshelfBooks().get(0)._id);
        // lastChapter 5 matches up.chapter, so the reading progress came back with the book id.
        assertEquals(5, AppUtils.getInstance().getReadProgress("m01").lastChapter);
    }

    @Test
    public void unknownCodeRestoresNothing() {
        clip("dev_copy_qz_nobody");
        // A code that matches no upload still lets the guide go on to Main.
        assertEquals(MainActivity.class.getName(), runGuide().getComponent().getClassName());
        assertTrue(AppConfig.getBookshelfBooks().isEmpty());
        assertFalse("-1".equals(PrefsHelper.getSyncStatus()));
        // The latest toast must be the text of R.string.huifushibai.
        assertEquals(DDApplication.instance.getString(R.string.huifushibai), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A VIEW link https://reader.example/<code> (the upgrade dialog's code form) asks; its confirm restores the shelf. */
    @Test
    public void deepLinkRestoresTheShelf() {
        uploadShelfOfA();
        prefs().edit().putBoolean("key_is_first_enter_app", false).commit();
        // The link's code refers to deviceA, whose shelf uploadShelfOfA stored.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reader.example/ab2c4*deviceA"));
        DpActivity dp = Robolectric.buildActivity(DpActivity.class, link).setup().get();
        // conform is the id of the dialog's confirm button.
        dp.dialog.findViewById(R.id.conform).performClick();
        // DpActivity finishes once the restore has run.
        ServerRule.waitFor(dp::isFinishing);
        assertEquals("-1", PrefsHelper.getSyncStatus());
        assertEquals("m01", AppConfig.getBookshelfBooks().get(0)._id);
        assertEquals(5, AppUtils.getInstance().getReadProgress("m01").lastChapter);
        // A restore must set both of these flags.
        assertTrue(prefs().getBoolean("key_huifu_before", false) && prefs().getBoolean("key_has_rec_once", false));
    }

    /** On the shelf, an unknown code says so, the shelf stops loading and the restore dialog's confirm closes it. */
    @Test
    public void unknownCodeOnTheShelfSaysSo() {
        prefs().edit().putBoolean("key_is_first_enter_app", false).commit();
        clip("dev_copy_qz_nobody");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        BookselfFragment shelf = ShelfTest.shelf(c);
        // The shelf's refresh must stop even though the restore failed.
        ServerRule.waitFor(() -> !shelf.refreshLayout.isRefreshing());
        assertEquals(DDApplication.instance.getString(R.string.huifushibai), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shelf.tipDialog.findViewById(R.id.conform).performClick();
        // Confirming closes the dialog without adding anything to the shelf.
        ServerRule.waitFor(() -> !shelf.tipDialog.isShowing());
        assertTrue(AppConfig.getBookshelfBooks().isEmpty());
        // The activity is taken through pause, stop and destroy, so its fragments shut down before
        // the next test.
        c.pause().stop().destroy();
    }
}
