/*
 * Robolectric tests for the prompts the main screen shows after start-up from the server's config.
 * Each test first sets fields on rule.server.config(), then afterStartUp() runs SplashActivity
 * until the config and the uninstall list are stored in PreferenceStore and CacheManager, and only
 * then builds MainActivity. The upgrade prompt is read from main.deleteTipsDialog and the
 * uninstall prompt from main.guideDialog. Tests check the intents that the prompt buttons start,
 * taken from the shadow of the activity or, for intents started through the application, from the
 * shadow of DDApplication.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import com.garsatra.books.dialog.UninstallDialog;
import com.garsatra.books.dialog.UpgradeDialog;
import app.util.AppLinkHelper;
import app.util.DeviceInfo;
import app.util.PreferenceStore;
import app.util.CacheManager;

/** The upgrade prompt from the server's app config and the uninstall prompt from its list. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    /**
     * JUnit applies this rule around every test; the tests change its server's config before
     * start-up so the sync carries their values.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void fresh() throws Exception {
        // Clears app state before each test, so a config or prompt count stored by an earlier test
        // does not leak in.
        AppStartTest.reset();
    }

    /** The splash syncs the server's config and uninstall list; the main screen then prompts from them. */
    static MainActivity afterStartUp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The sync counts as done only when APP_SYNC is in the prefs and the uninstall list is in
        // the cache; Main is built after both, so its prompts see the synced values.
        ServerRule.waitFor(() -> PreferenceStore.getInstance().prefs.contains("APP_SYNC")
                && CacheManager.getInstance(DDApplication.instance).get("uninstall_app_list") != null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A browser besides Play, as a device has one; returns its package. */
    static String installBrowser() {
        // Registers an activity answering VIEW on https in the default category, so a web link
        // resolves to it and the upgrade code can name its package in the intent.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(DDApplication.instance.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(DDApplication.instance.getPackageManager()).addIntentFilterForActivity(browser, filter);
        return browser.getPackageName();
    }

    /** Taps the download button of the upgrade prompt Main shows for the server's config; returns the last intent it starts. */
    static Intent download() {
        // Relies on the config making Main show the upgrade dialog at once; the assertion fails
        // the test if it does not.
        MainActivity main = afterStartUp();
        assertTrue(main.deleteTipsDialog.isShowing());
        main.deleteTipsDialog.downloadText.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The applink with the transfer code: a random prefix, then this device's id. */
    static void assertApplink(String applink, Intent link) {
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith(applink + "/"));
        // The last path segment is the transfer code, and decoding it with parseDevCopyCode must
        // give back this device's id.
        assertEquals(DeviceInfo.getDeviceUuid(), AppLinkHelper.INSTANCE.parseDevCopyCode(link.getData().getLastPathSegment()));
    }

    @Test
    public void forcedUpgradeCannotBeClosedAndCopiesTheCode() {
        // up_type 1 is the forced upgrade that the close button cannot dismiss.
        rule.server.config().up_type = 1;
        rule.server.config().up_vc = 1300;
        rule.server.config().up_applink = "https://app.example/up";
        MainActivity main = afterStartUp();
        UpgradeDialog dialog = main.deleteTipsDialog;
        assertTrue(dialog.isShowing());
        // A tap on close must leave a forced dialog showing.
        dialog.closeButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_download).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The download tap puts the code on the clipboard under the label "devid", and the
        // clipboard text must equal the applink's last path segment.
        assertEquals("devid", cm.getPrimaryClip().getDescription().getLabel());
        Intent link = shadowOf(main).getNextStartedActivity();
        assertApplink("https://app.example/up", link);
        assertEquals(cm.getPrimaryClip().getItemAt(0).getText().toString(), link.getData().getLastPathSegment());
        // A forced upgrade starts only the applink, so nothing else is queued after it.
        assertNull(shadowOf(main).getNextStartedActivity()); // forced: no store route
    }

    @Test
    public void upgradeTypeZeroOpensThePlayPageInABrowser() {
        // Registered before start-up, so the browser exists when the upgrade link is resolved.
        String browser = installBrowser();
        rule.server.config().up_vc = 1300;
        Intent view = download();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ddyd.nbsdbxyh", view.getDataString());
        // The intent is pinned to the registered browser's package rather than left for the system
        // to choose.
        assertEquals(browser, view.getPackage());
    }

    @Test
    public void upgradeTypeFourOpensUpUrlInABrowser() {
        String browser = installBrowser();
        // Type 4 takes its link from up_url instead of the store page.
        rule.server.config().up_type = 4;
        rule.server.config().up_vc = 1300;
        rule.server.config().up_url = "https://downloads.example/reader.apk";
        Intent view = download();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://downloads.example/reader.apk", view.getDataString());
        assertEquals(browser, view.getPackage());
    }

    /** Another target package, up_type 2: the applink with the transfer code, then that package's market link. */
    @Test
    public void upgradeToAnotherAppOpensTheApplinkAndItsMarketLink() {
        rule.server.config().up_type = 2;
        rule.server.config().app = "com.example.newreader";
        rule.server.config().up_applink = "https://app.example/up";
        // download() returns the last intent started on Main, which is the market link for the
        // target package.
        Intent market = download();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.newreader", market.getDataString());
        // The applink was started through the application, so it is read from the application's
        // shadow rather than Main's.
        assertApplink("https://app.example/up", shadowOf(DDApplication.instance).getNextStartedActivity());
    }

    @Test
    public void installedListedPackageGetsTheUninstallPrompt() {
        // Installs a package whose name is on the server's del_apps list, so start-up finds a
        // listed app that is installed.
        PackageInfo old = new PackageInfo();
        old.packageName = "com.example.oldreader";
        shadowOf(DDApplication.instance.getPackageManager()).installPackage(old);
        rule.server.config().del_apps = Collections.singletonList("com.example.oldreader");
        MainActivity main = afterStartUp();
        UninstallDialog dialog = main.guideDialog;
        assertTrue(dialog.isShowing());
        dialog.downloadText.performClick();
        // The uninstall button starts a delete for the listed package and closes the dialog.
        Intent delete = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.oldreader", delete.getDataString());
        assertFalse(dialog.isShowing());
        // The handled package is recorded under DEL_APP_CHECK in the prefs.
        assertTrue(PreferenceStore.getInstance().prefs.getString("DEL_APP_CHECK", "").contains("oldreader"));
    }

    @Test
    public void emptyListShowsNoUninstallPrompt() {
        MainActivity main = afterStartUp();
        // guideDialog may never be built, so a null dialog also counts as no prompt.
        assertFalse(main.guideDialog != null && main.guideDialog.isShowing());
    }
}
