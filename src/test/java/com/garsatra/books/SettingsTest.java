/*
 * Robolectric tests that drive the settings screen, the My tab, the rating prompt, sharing,
 * feedback and the privacy page against the local book server that ServerRule starts for each
 * test. Tests build activities through Robolectric, record their controllers in launched so the
 * @After hook can destroy them, and reach dialogs through ShadowDialog's latest dialog. Work that
 * finishes off the main thread is awaited with ServerRule.waitFor, which idles the main looper
 * between checks. Timed UI steps are advanced with idleFor on the main looper. Static state such
 * as PrefsHelper, LanguageUtils or AppStartTest.reset is set first, because the screens read it
 * while they are set up.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.bean.GlobalConfigData;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.PrivacyActivity;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.fragment.FindBookFragment;
import com.garsatra.books.activity.SettingActivity;
import com.garsatra.books.fragment.SettingFragment;
import com.garsatra.books.view.MeNormalItem;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.GenderDialog;
import com.garsatra.books.dialog.LanguageDialog;
import com.garsatra.books.dialog.RatingDialog;
import app.prefs.PrefsHelper;
import app.presenter.AppConfigPresenter;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import cache.CachePaths;
import contract.SplashView;
import listeners.ItemClickListener;

/** The My tab, the settings screen, the rating prompt and sharing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * As a JUnit rule, this starts a fresh server and sets books.api.url before each test, then
     * stops the server and clears the property afterwards.
     */
    @Rule
    public ServerRule server = new ServerRule();

    final List<ActivityController<?>> launched = new ArrayList<>();

    /** Activities stay registered on the shared RxBus until destroyed. */
    @After
    public void destroy() {
        for (ActivityController<?> c : launched) c.destroy();
    }

    /**
     * setup() runs create, start and resume, so the binding's rows exist and are shown when the
     * activity is returned.
     */
    SettingActivity settings() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        launched.add(c);
        return c.get();
    }

    /**
     * The cast throws ClassCastException if the latest dialog is of another type, so a test that
     * opened the wrong dialog fails at this call.
     */
    static <T extends Dialog> T latest(Class<T> type) {
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void genderChangeIsSavedAndReloadsFind() {
        // The gender is set before Main opens, so Find's first load asks for male books; the wait
        // below confirms every hot id starts with "m" before the switch.
        PrefsHelper.setUserGender(1);
        ActivityController<MainActivity> main = ShelfTest.open();
        launched.add(main);
        // Index 1 of the pager's fragment list holds the Find tab.
        FindBookFragment find = (FindBookFragment) main.get().pagerAdapter.fragments.get(1);
        ServerRule.waitFor(() -> find.maleFragment.hotAdapter != null && allStartWith(find.maleFragment.hotAdapter.books, "m"));
        SettingActivity activity = settings();
        activity.binding.genderChoose.performClick();
        // Tapping the female option in the gender dialog both saves the choice and updates the
        // row's right-hand text, as the two asserts check.
        latest(GenderDialog.class).femaleCycle.performClick();
        assertFalse(PrefsHelper.isMale());
        assertEquals(activity.getString(R.string.gender_female), activity.binding.genderChoose.rightTv.getText().toString());
        // Find's first page now shows the female books.
        ServerRule.waitFor(() -> allStartWith(find.maleFragment.hotAdapter.books, "f"));
    }

    /**
     * This returns false for a null or empty list, so a wait on it cannot pass before the hot list
     * has loaded.
     */
    static boolean allStartWith(List<HotBookDetail> books, String prefix) {
        return books != null && !books.isEmpty() && books.stream().allMatch(b -> b._id.startsWith(prefix));
    }

    @Test
    public void traditionalScriptAfterRebuild() {
        // The language starts as "zh", so picking the traditional option is a real change that
        // rebuilds the activity.
        PrefsHelper.setLanguage("zh");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        launched.add(controller);
        SettingActivity first = controller.get();
        first.binding.language.performClick();
        latest(LanguageDialog.class).fantiText.performClick();
        // After the rebuild the controller hands out a new instance, so this waits until get() no
        // longer returns the first one.
        ServerRule.waitFor(() -> controller.get() != first);
        SettingActivity rebuilt = controller.get();
        // The stored value is "rTW", and it maps to Locale.TRADITIONAL_CHINESE in the rebuilt
        // activity's configuration.
        assertEquals("rTW", PrefsHelper.getLanguage());
        assertEquals(Locale.TRADITIONAL_CHINESE, rebuilt.getResources().getConfiguration().locale);
        assertEquals(rebuilt.getString(R.string.read_language_tw), rebuilt.binding.language.rightTv.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesTheChapterFolder() throws Exception {
        // A single 2048-byte chapter file gives a known cache size, and the row shows it as "2 kb"
        // (2048 / 1024 = 2).
        File dir = new File(CachePaths.cacheDir, "b01");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "1.nb"))) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = settings();
        assertEquals("2 kb", activity.binding.clearCache.rightTv.getText().toString());
        activity.binding.clearCache.performClick();
        latest(DeleteBookDialog.class).deleteButton.performClick();
        // listFiles gives null when the folder is gone and an empty array when it is empty; either
        // one counts as cleared.
        File[] left = new File(CachePaths.cacheDir).listFiles();
        assertTrue(left == null || left.length == 0);
        assertEquals("0", activity.binding.clearCache.rightTv.getText().toString());
    }

    /** A disabled row greys its title, an enabled one keeps its colour: a settings row and a My row. */
    @Test
    public void disabledRowsGreyTheirTitle() {
        SettingActivity activity = settings();
        // The same check runs on a settings row and on a freshly built My row; both must have a
        // tv_title child.
        for (View row : new View[] {activity.binding.privacy, new MeNormalItem(activity)}) {
            TextView title = row.findViewById(R.id.tv_title);
            // The colour is captured before any toggle, so enabling the row must bring back
            // exactly this colour.
            int normal = title.getCurrentTextColor();
            row.setEnabled(true);
            assertEquals(normal, title.getCurrentTextColor());
            row.setEnabled(false);
            assertEquals(activity.getColor(R.color.color_text_disable), title.getCurrentTextColor());
        }
    }

    /** After the book-load error hides the icon, loading shows the spinner again. */
    @Test
    public void loadingAfterTheBookLoadErrorShowsTheSpinner() {
        // The settings activity serves only as the Context for a standalone WebLoading view.
        WebLoading loading = new WebLoading(settings());
        View icon = loading.findViewById(R.id.iv_hint_icon);
        loading.showByModel(WebLoading.HINT_MODE.BOOKLOAD_ERR);
        // The icon is hidden only after 200 ms of main-looper time have passed in the BOOKLOAD_ERR
        // mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, icon.getVisibility());
        loading.showByModel(WebLoading.HINT_MODE.LOADING);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void shareSendsTheServersText() {
        // The language is fixed before the config request, and the expected share text is checked
        // against this language's prefix.
        LanguageUtils.language = "zh";
        AppConfigPresenter presenter = new AppConfigPresenter();
        // The presenter reports back through its view, so an empty SplashView is attached before
        // loading.
        presenter.view = new SplashView() {
            public void onConfigLoaded(GlobalConfigData data) {
            }

            public void onStartDone() {
            }
        };
        presenter.loadGlobalConfig();
        // A non-empty key_share_desc in the preference store shows that the server's config was
        // saved.
        ServerRule.waitFor(() -> !PreferenceStore.getInstance().prefs.getString("key_share_desc", "").isEmpty());
        // A plain FragmentActivity hosts SettingFragment on its own; commitNow attaches it at
        // once, so its binding exists before the click.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment fragment = new SettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.binding.shareToFriends.performClick();
        // The started activity is a chooser, and the send intent with the text travels in its
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(host.getApplication()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message, so a mismatch prints what was actually
        // shared.
        assertTrue(text, text.startsWith("好书一起读") && text.endsWith("id=com.ddyd.nbsdbxyh&referrer=utm_source%3Dgoogle"));
    }

    /** With every condition met the prompt shows on the main screen; four stars go to feedback. */
    @Test
    public void ratingBelowFiveStarsOpensFeedback() throws Exception {
        ActivityController<MainActivity> c = rate(4);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("key_feedback", false));
        // The rating bar still holds the four stars tapped in rate().
        assertEquals(4f, latest(RatingDialog.class).ratingBar.getRating(), 0f);
    }

    /** Five stars open this app's page in the store. */
    @Test
    public void ratingFiveStarsOpensTheStorePage() throws Exception {
        ActivityController<MainActivity> c = rate(5);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.ddyd.nbsdbxyh", next.getDataString());
    }

    /** Shows Main's rating prompt with every condition met, taps the given star, then Rate us. */
    ActivityController<MainActivity> rate(int stars) throws Exception {
        // reset runs before Main is built, so the prompt's conditions are judged on known stored
        // values.
        AppStartTest.reset();
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        // A package named com.android.vending is registered with the shadow package manager before
        // Main starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(play);
        // Three cold starts and an install date two days ago (2 × 86,400,000 ms = 172,800,000 ms)
        // are stored before Main is built, which then shows the rating dialog.
        PreferenceStore.getInstance().editor.putInt("key_number_of_cold_starts", 3)
                .putLong("key_install_date", System.currentTimeMillis() - 2 * 86400000L).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(c);
        RatingDialog dialog = latest(RatingDialog.class);
        // This aims at the middle of the wanted star: with a 500 px bar and 4 stars, x = 500 × 3.5
        // / 5 = 350.
        float x = dialog.ratingBar.getWidth() * (stars - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at y = 10 sets the rating, and ratingUsText then acts on it.
        dialog.ratingBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        dialog.ratingUsText.performClick();
        return c;
    }

    /** The My switch turns night on and shows Main's exit button; that button leaves night, and the switch follows it. */
    @Test
    public void nightSwitchAndExitButton() throws Exception {
        AppStartTest.reset();
        ActivityController<MainActivity> c = ShelfTest.open();
        launched.add(c);
        MainActivity main = c.get();
        // Index 3 of Main's fragment list holds the My tab.
        SettingFragment my = (SettingFragment) main.pagerAdapter.fragments.get(3);
        // The day text drawable index is saved so the test can check that leaving night mode
        // restores it; night mode itself uses index 5.
        int day = ReadPageConfig.getInstance().getTextDrawableIndex();
        my.binding.dayNightMode.rightIv.performClick();
        ServerRule.waitFor(() -> main.binding.exitNight.getVisibility() == View.VISIBLE);
        assertTrue(PrefsHelper.isNightTheme());
        assertEquals(5, ReadPageConfig.getInstance().getTextDrawableIndex());
        main.binding.exitNight.performClick();
        ServerRule.waitFor(() -> main.binding.exitNight.getVisibility() == View.GONE);
        assertFalse(PrefsHelper.isNightTheme());
        assertEquals(day, ReadPageConfig.getInstance().getTextDrawableIndex());
        // A second tap turns night mode on again, which shows that the switch was off after the
        // exit button was used.
        my.binding.dayNightMode.rightIv.performClick();
        assertTrue(PrefsHelper.isNightTheme());
    }

    /**
     * From My: the chosen feedback type and the trimmed text reach the server, then the screen closes;
     * opened again, the cached types show at once and a second report goes through.
     */
    @Test
    public void feedbackReachesTheServer() {
        // There are two passes: the first loads the feedback types from the server, and the second
        // checks that they are already present right after setup.
        for (int n = 1; n <= 2; n++) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class).putExtra("key_feedback", true);
            ErrorActivity a = Robolectric.buildActivity(ErrorActivity.class, i).setup().get();
            if (n == 2) {
                // This check comes before any wait, so the types must come from the cache and not
                // from a new request.
                assertTrue(a.feedbackAdapter.getItemCount() > 1);
            }
            ServerRule.waitFor(() -> a.feedbackAdapter.getItemCount() > 1);
            // The listener is built directly for item 1, the second type, and clicked with a null
            // view to select it.
            new ItemClickListener(a.feedbackAdapter, a.feedbackAdapter.errors.get(1), 1).onClick(null);
            // The leading space and the pass number make each report distinct; the server must
            // receive "app slow n" trimmed.
            a.feedbackInput.setText(" app slow " + n);
            a.binding.tvSubmit.performClick();
            // This is an effectively final copy of n for the lambda below.
            int sent = n;
            ServerRule.waitFor(() -> server.server.reports().size() == sent);
            Map<String, String> report = server.server.reports().get(n - 1);
            assertEquals("app slow " + n, report.get("extra"));
            assertEquals(String.valueOf(a.feedbackAdapter.errors.get(1).id), report.get("type"));
            // The screen closes after a successful submit, so this waits until the activity is
            // finishing.
            ServerRule.waitFor(a::isFinishing);
        }
    }

    /** With no page 10 s after the load the error shows; a tap retries, and a page in time cancels the timeout. */
    @Test
    public void privacyTimesOutAndRetries() {
        SettingActivity settings = settings();
        settings.binding.privacy.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // PrivacyActivity is built from the exact intent that the settings row started, so it
        // keeps the key_url extra.
        ActivityController<PrivacyActivity> c = Robolectric.buildActivity(PrivacyActivity.class, intent).setup();
        launched.add(c);
        PrivacyActivity a = c.get();
        assertEquals(intent.getStringExtra("key_url"), shadowOf(a.webView).getLastLoadedUrl());
        TextView retry = a.loadingView.findViewById(R.id.errorTips);
        assertEquals(View.GONE, retry.getVisibility());
        // Eleven seconds passes the ten-second timeout without a page finishing, so the error tips
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Tapping the centre retries and hides the error tips again.
        a.loadingView.findViewById(R.id.center).performClick();
        assertEquals(View.GONE, retry.getVisibility());
        // A simulated page finish before the next eleven seconds cancels the timeout, so the
        // loading view goes away and timedOut stays false.
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, a.url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertFalse(a.timedOut);
    }
}
