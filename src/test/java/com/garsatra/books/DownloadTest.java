/*
 * Robolectric tests that replay the reader's cache taps down to CacheService and the download
 * list, and also check the notification prompt and the chapter ad page. read() opens ReadActivity
 * on a book handed over through IntentDataHolder. cache() replays the menu taps, and cacheAll()
 * builds the service from the intent those taps queue. list() attaches CacheListActivity once the
 * service holds one task. Robolectric does not run started services on its own, so each test takes
 * every queued service intent and passes it to startCommand by hand, with start ids rising 1, 2,
 * 3. A TestScheduler put in as downloadManager holds chapter fetches until triggerActions, so a
 * download can be watched or removed while it is still running.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.CacheListActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.service.CacheService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.BookApi;
import app.prefs.PrefsHelper;
import app.util.AppConfig;
import cache.CachePaths;
import cache.IntentDataHolder;
import io.reactivex.schedulers.TestScheduler;

/** The reader's cache menu downloads chapters through CacheService for offline reading; the download list follows and stops a task. Also the notification prompt and the chapter ad page in the reader. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * JUnit applies this rule around every test; one test stops its server mid-test to show that a
     * cached chapter opens without it.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The application whose shadow records the services, popup windows and receivers that the taps
     * create.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() throws Exception {
        // Runs before every test, so each test starts from the state it builds itself rather than
        // whatever an earlier test left behind.
        AppStartTest.reset();
    }

    /**
     * Opens the reader at chapter index chapter of book id and returns only once pageLoader exists
     * and has text, because setup() returns before the chapter text has arrived.
     */
    static ReadActivity read(String id, int chapter) {
        RecommendBook book = new RecommendBook();
        book._id = id;
        book.bookName = "书";
        book.durChapter = chapter;
        // Only the key travels in the intent and the book object waits in IntentDataHolder; every
        // call overwrites "book1", so the reader built next picks up this book.
        IntentDataHolder.cache.put("book1", book);
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("bookKey", "book1")).setup().get();
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        return read;
    }

    /** More menu → cache → an option, as the user taps it. */
    void cache(ReadActivity read, int option) {
        // The first tap opens the more-menu popup, the second opens the cache dialog from it, and
        // the last picks the option whose view id is passed in.
        read.binding.imageView2.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cacheBook).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /** Caches all chapters; returns the service the request starts. */
    ServiceController<CacheService> cacheAll(ReadActivity read, TestScheduler held) {
        cache(read, R.id.tv_cache_all);
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedService.
        ServerRule.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<CacheService> c = Robolectric.buildService(CacheService.class, shadowOf(app).getNextStartedService()).create();
        // Set between create() and startCommand, so the held scheduler is already in place when
        // the first command is handled.
        if (held != null) c.get().downloadManager = held; // chapter fetches wait for the test
        // Start id 1; list() later delivers the list's request as id 2 and the removal test
        // delivers the delete as id 3.
        return c.startCommand(0, 1);
    }

    /**
     * Reads a saved chapter from cacheDir + book id + "/" + the file name built from its index and
     * name + ".nb", decoded with the app's charset; it throws if that file was never written.
     */
    static String text(BookChapterBean c) throws Exception {
        File f = new File(CachePaths.cacheDir + c.getId() + "/" + AppConfig.chapterFileName(c.getDurChapterIndex(), c.getDurChapterName()) + ".nb");
        return new String(Files.readAllBytes(f.toPath()), AppConfig.charset);
    }

    @Test
    public void cachingAllSavesEveryChapterWithServerText() throws Exception {
        // Opened at the last chapter, so the reader itself loads only the last ones.
        ReadActivity read = read("m01", 5);
        cacheAll(read, null);
        // The stored chapter list for m01 holds six chapters, indices 0 to 5, which matches the
        // reader opening at 5 as the last one.
        List<BookChapterBean> chapters = AppConfig.getChapterList("m01");
        assertEquals(6, chapters.size());
        // Waits for every chapter's hasCache flag, then compares each file byte for byte with the
        // text the API returns for the same link.
        ServerRule.waitFor(() -> chapters.stream().allMatch(BookChapterBean::getHasCache));
        for (BookChapterBean c : chapters) {
            assertEquals(new BookApi().getBookContent(c.link).blockingFirst().getDurChapterContent(), text(c));
        }
    }

    @Test
    public void cachedChapterOpensWithServerStopped() throws Exception {
        ReadActivity first = read("m02", 2);
        cacheAll(first, null);
        BookChapterBean chapter0 = AppConfig.getChapterList("m02").get(0);
        ServerRule.waitFor(chapter0::getHasCache);
        // From here a network fetch cannot succeed, so the text of the reader reopened at chapter
        // 0 has to come from the cached file.
        rule.server.stop();

        ReadActivity read = read("m02", 0);
        assertEquals(0, read.pageLoader.mCurChapterPos);
        // Only the first 8 non-whitespace characters are compared, and whitespace is stripped on
        // both sides, because the page text and the file text differ in line breaks and spaces.
        String start = read.pageLoader.getContent().replaceAll("\\s", "").substring(0, 8);
        assertTrue(start, text(chapter0).replaceAll("\\s", "").contains(start));
    }

    /** Once the service runs its one task, opens the download list; returns when the list shows that task. */
    CacheListActivity list(ServiceController<CacheService> service) {
        // The list is built only once the service holds exactly one task, so the reply to its
        // request has that task in it.
        ServerRule.waitFor(() -> service.get().downloadTasks.size() == 1);
        CacheListActivity list = Robolectric.buildActivity(CacheListActivity.class).setup().get();
        // The list's request reaches the service only as a queued start intent, which the test
        // hands over here.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2); // the list asks for the tasks
        ServerRule.waitFor(() -> list.recyclerView.getChildCount() == 1);
        return list;
    }

    @Test
    public void removingTaskInListStopsIt() {
        // The held scheduler keeps the fetches from running, so the task is still pending when its
        // row is deleted.
        TestScheduler held = new TestScheduler();
        ServiceController<CacheService> service = cacheAll(read("m01", 5), held);
        CacheListActivity list = list(service);
        list.recyclerView.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The delete tap also reaches the service as a start intent, delivered here with id 3.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        ServerRule.waitFor(() -> list.adapter.getItemCount() == 0);

        assertEquals(0, service.get().downloadTasks.size());
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
        // The held fetches are released only after the removal; chapter 0 must still show no cache
        // afterwards, so a removed task saves nothing later.
        held.triggerActions();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AppConfig.getChapterList("m01").get(0).getHasCache());
    }

    /** A closed download list no longer listens for the service. */
    @Test
    public void closedListStopsListening() {
        ActivityController<CacheListActivity> closed = Robolectric.buildActivity(CacheListActivity.class).setup();
        // The receiver is read before destroy, because after destroy it is checked against what
        // the application still has registered.
        CacheListActivity.DownloadReceiver receiver = closed.get().receiver;
        closed.destroy();
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent("action.finish.download.action")).contains(receiver));
    }

    @Test
    public void listCountsDownAsChaptersAreSaved() {
        // Held fetches keep the count at its first value until triggerActions below lets the
        // pending ones run.
        TestScheduler held = new TestScheduler();
        ServiceController<CacheService> service = cacheAll(read("f01", 5), held);
        CacheListActivity list = list(service);
        assertEquals(list.getString(R.string.download_last, 4), left(list)); // the reader saved chapters 4, 5
        held.triggerActions();
        // After the fetches run, the row's count must fall from 4 to 3.
        ServerRule.waitFor(() -> left(list).equals(list.getString(R.string.download_last, 3)));
    }

    /**
     * The text of the first row's tv_download view, which shows how many chapters are left.
     */
    static String left(CacheListActivity list) {
        return ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.tv_download)).getText().toString();
    }

    /** The prompt's open button asks again (code 100) when a rationale is due, else opens the app's notification settings. */
    @Test
    public void notificationPromptOpenAsksOrOpensSettings() {
        // With notifications off, the cache request brings up the prompt on read.helper.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ReadActivity read = read("m02", 2);
        cache(read, R.id.tv_cache_last);
        read.helper.openPermissionsButton.performClick();
        // No rationale is due yet, so the open button starts the notification settings action and
        // the prompt closes.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(read).getNextStartedActivity().getAction());
        assertFalse(read.helper.isShowing());
        // A rationale is now due for POST_NOTIFICATIONS, so the same button must request the
        // permission instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true);
        cache(read, R.id.tv_cache_last);
        read.helper.openPermissionsButton.performClick();
        assertEquals(100, shadowOf(read).getLastRequestedPermission().requestCode);
    }

    /** The chapter ad page with its native ad comes at the chapter change after key_centera_page_config turns; continue closes it. */
    @Test
    public void adPageComesEveryConfiguredTurns() {
        // The turn count is written with commit(), so it is stored before the reader reads its
        // prefs.
        AppStartTest.prefs().edit().putInt("key_centera_page_config", 2).commit();
        ReadActivity read = read("m01", 0);
        List<Integer> at = new ArrayList<>();
        // The loop stops at the last chapter, 5, or after 20 turns; each 400 ms idle lets the turn
        // and any ad page settle before the check.
        for (int i = 0; i < 20 && read.pageLoader.mCurChapterPos < 5; i++) {
            read.pageLoader.skipToNextPage();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            if (read.binding.chapterAdPage.getVisibility() == View.VISIBLE) {
                at.add(read.pageLoader.mCurChapterPos);
                // The ad page must hold exactly one native ad view; the continue tap then
                // dismisses it so the next turn goes ahead.
                assertEquals(1, read.binding.chapterAdPage.getNativeContainer().getChildCount());
                read.binding.chapterAdPage.findViewById(R.id.continueRead).performClick();
            }
        }
        assertEquals(Arrays.asList(3, 5), at);
    }

    @Test
    public void notificationPromptAsksAtMostTenTimes() {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ReadActivity read = read("m02", 2);
        // Nine prompts are already counted, so this request shows the tenth and last one, in mode
        // 1 for caching.
        PrefsHelper.setCachePopupNumber(9);
        cache(read, R.id.tv_cache_last);
        assertTrue(read.helper.isShowing());
        assertEquals(1, read.helper.mode);
        read.helper.closeButton.performClick(); // closing counts
        // The close tap raised the stored count to 10, and the next cache request shows no prompt.
        assertEquals(10, PrefsHelper.getCachePopupNumber());
        cache(read, R.id.tv_cache_last);
        assertFalse(read.helper.isShowing());
    }
}
