/*
 * Robolectric tests drive the reader, its catalogue screen (a chapters tab and a bookmarks tab)
 * and the reading history against the books served by ServerRule. Every test starts from
 * AppStartTest.reset(), and all asynchronous loads are awaited with ServerRule.waitFor rather than
 * by idling once. read() opens a book the way the shelf does, handing the book over through
 * IntentDataHolder.cache. catalogue() presses the reader's catalogue button and builds the screen
 * from the intent that press recorded. Each activity built here is added to launched so that
 * destroy() can tear it down after the test.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.CatlogActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.ReadHistoryActivity;
import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.BaseBookMarkRepo;
import com.garsatra.books.fragment.BookmarkFragment;
import com.garsatra.books.fragment.CatlogFragment;
import com.hwangjr.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.BookApi;
import com.garsatra.books.dialog.BookmarkDialog;
import com.garsatra.books.dialog.DeleteBookDialog;
import app.ui.RecommendBookTask;
import app.util.AppConfig;
import app.util.GarsaTraDatabase;
import cache.IntentDataHolder;
import io.reactivex.plugins.RxJavaPlugins;

/** The reader's catalogue and bookmarks, and the reading history. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Supplies the test server; rule.server lets a test add chapters or stop the server mid-test.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Controllers of every activity a test builds, in launch order; filled by read(), catalogue()
     * and the tests themselves.
     */
    final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void fresh() throws Exception {
        // Runs before every test so no shelf, bookmark or history row from an earlier test is
        // visible.
        AppStartTest.reset();
    }

    /** The reader and the catalogue listen on the shared RxBus until destroyed. */
    @After
    public void destroy() {
        // Steps each controller back through the lifecycle that setup() left it in, resumed,
        // before destroying it.
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
    }

    /** Opens a book as the shelf does and waits for its first page. */
    ReadActivity read(String id) {
        // The intent carries only a key; the book itself goes through IntentDataHolder.cache, so
        // id "m01" is stored under "bookm01".
        RecommendBook book = new RecommendBook();
        book._id = id;
        book.bookName = id;
        IntentDataHolder.cache.put("book" + id, book);
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("bookKey", "book" + id)).setup();
        launched.add(c);
        ReadActivity read = c.get();
        // Both conditions are needed: pageLoader is created during setup, but its content arrives
        // later from the server.
        ServerRule.waitFor(() -> read.pageLoader != null && !read.pageLoader.getContent().isEmpty());
        return read;
    }

    /** The reader's catalogue button, then the screen it starts. */
    CatlogActivity catalogue(ReadActivity read) {
        // Robolectric only records the started intent, so the catalogue screen is built from it
        // here; getNextStartedActivity also takes it off the recorded queue.
        read.findViewById(R.id.ll_catalog).performClick();
        ActivityController<CatlogActivity> c = Robolectric.buildActivity(CatlogActivity.class,
                shadowOf(read).getNextStartedActivity()).setup();
        launched.add(c);
        return c.get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so the
     * scroll and a drained main looper must come first.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void catalogueListsChaptersAndTapOpensThatChapter() {
        ReadActivity read = read("m01");
        CatlogActivity cat = catalogue(read);
        // Page 0 of the catalogue pager is the chapter list; page 1 is the bookmarks list.
        CatlogFragment tab = (CatlogFragment) cat.pagerAdapter.getItem(0);
        // The expected count comes straight from the same server, so the test does not depend on
        // how many chapters the fixture holds.
        int count = new BookApi().getWebChapter("m01").blockingFirst().getData().getChapterList().size();
        assertEquals(count, tab.recyclerView.getAdapter().getItemCount());

        // Positions are zero-based: row 2 is the third chapter, and the reader must end on
        // mCurChapterPos 2 with its content loaded.
        row(tab.recyclerView, 2).findViewById(R.id.layout_catlog).performClick();
        assertTrue(cat.isFinishing());
        ServerRule.waitFor(() -> read.pageLoader.mCurChapterPos == 2 && !read.pageLoader.getContent().isEmpty());
    }

    /** The more menu's catalogue update: a chapter new on the server joins the list and is stored, with one toast saying so. */
    @Test
    public void updatingCatalogueAddsNewChapterWithOneToast() {
        ReadActivity read = read("m01");
        // addChapter returns the new chapter total, which both the stored list and the presenter's
        // list must reach.
        int count = rule.server.addChapter("m01", "新章", "新的一章。");
        read.binding.moreMenuBtn.performClick();
        // The more menu opens as a popup window; its content view holds the update entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.updateCatlog).performClick();
        // The stored list is written asynchronously, so the test waits for it before checking the
        // presenter.
        ServerRule.waitFor(() -> AppConfig.getChapterList("m01").size() == count);
        assertEquals(count, read.presenter.getChapterList().size());
        assertEquals(read.getString(R.string.catlog_upadte_finish), ShadowToast.getTextOfLatestToast());
    }

    /** A catalogue given its book but no chapter list takes the news of a downloaded chapter without failing. */
    @Test
    public void catalogueWithoutChapterListTakesChapterChange() {
        RecommendBook book = new RecommendBook();
        book._id = "m01";
        IntentDataHolder.cache.put("bookNoList", book);
        ActivityController<CatlogActivity> c = Robolectric.buildActivity(CatlogActivity.class,
                new Intent().putExtra("bookKey", "bookNoList")).setup();
        launched.add(c);
        List<Throwable> failed = new ArrayList<>();
        // Routes RxJava's undeliverable errors into failed instead of throwing them; reset at the
        // end so later tests get the default handler back.
        RxJavaPlugins.setErrorHandler(failed::add);
        BookContentBean done = new BookContentBean();
        done.id = "m01";
        done.setDurChapterIndex(0);
        // Posting under the "chapter_change" tag reaches the catalogue's subscriber; the idle
        // below delivers it on the main thread.
        RxBus.get().post("chapter_change", done);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        // The list's text is the failure message, so any error caught is printed if the assertion
        // fails.
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays text out in pages as a device does
    public void bookmarkIsListedAndJumpsBackToItsPage() {
        ReadActivity read = read("m01");
        // Moves one page forward, then lets the main looper run 400 ms of clock time before the
        // current page is read.
        read.pageLoader.skipToNextPage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int page = read.pageLoader.curPage().position;
        assertEquals(0, read.pageLoader.mCurChapterPos);
        // A page past 0 makes the later jump back prove that the bookmark kept its page and not
        // just its chapter.
        assertTrue(page > 0);
        read.binding.moreMenuBtn.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.addBookMark).performClick();
        ((BookmarkDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        // Leaving chapter 0 means the bookmark tap has to bring the reader back to it.
        read.nextChapter();
        ServerRule.waitFor(() -> !read.pageLoader.getContent().isEmpty());

        CatlogActivity cat = catalogue(read);
        BookmarkFragment tab = (BookmarkFragment) cat.pagerAdapter.getItem(1);
        assertEquals(1, tab.adapter.getItemCount());
        BookMark mark = tab.adapter.bookmarks.get(0);
        assertEquals("m01", mark.getNoteUrl());
        row(tab.recyclerView, 0).findViewById(R.id.item_bookmark).performClick();
        assertTrue(cat.isFinishing());
        ServerRule.waitFor(() -> read.pageLoader.mCurChapterPos == 0 && !read.pageLoader.getContent().isEmpty());
        assertEquals(page, read.pageLoader.curPage().position);
    }

    /** Clearing one book's bookmarks leaves another book's. */
    @Test
    public void clearingBookmarksKeepsOtherBooks() {
        // One bookmark per book is written straight through the DAO, with only the book id set.
        for (String id : new String[] {"m01", "m02"}) {
            BookMark mark = new BookMark();
            mark.setNoteUrl(id);
            GarsaTraDatabase.getDaoSession().bookMarkDao.insert(mark);
        }
        CatlogActivity cat = catalogue(read("m01"));
        BookmarkFragment tab = (BookmarkFragment) cat.pagerAdapter.getItem(1);
        assertEquals(1, tab.adapter.getItemCount());
        // Tapping the empty-text view of the bookmarks tab clears the open book's bookmarks.
        tab.binding.emptyText.performClick();
        assertEquals(0, tab.adapter.getItemCount());
        assertEquals(0, new BaseBookMarkRepo().findAllByCollId("m01").size());
        assertEquals(1, new BaseBookMarkRepo().findAllByCollId("m02").size());
    }

    @Test
    public void historyListsBooksNewestFirstAndDeleteAllEmptiesIt() {
        // Each opened book is recorded in the history; m02 is opened second, so it must come
        // first.
        read("m01");
        read("m02");
        ServerRule.waitFor(() -> AppConfig.loadHistories().size() == 2);
        ActivityController<ReadHistoryActivity> c = Robolectric.buildActivity(ReadHistoryActivity.class).setup();
        launched.add(c);
        ReadHistoryActivity history = c.get();
        assertEquals("m02", history.historyAdapter.books.get(0)._id);
        assertEquals("m01", history.historyAdapter.books.get(1)._id);

        // Delete-all only opens a confirm dialog; its delete button does the clearing.
        history.binding.deleteAll.performClick();
        ((DeleteBookDialog) ShadowDialog.getLatestDialog()).deleteButton.performClick();
        // The adapter empties at once, while the stored history is awaited because it is cleared
        // asynchronously.
        assertEquals(0, history.historyAdapter.getItemCount());
        ServerRule.waitFor(() -> AppConfig.loadHistories().isEmpty());
    }

    /** History keeps the 30 newest books; a long-press removes one. */
    @Test
    public void historyKeepsThirtyAndLongPressRemovesOne() {
        // Books b1 to b31 get recentReadMills 1 to 31, so b31 is the newest and b1 the oldest;
        // each task runs on this thread.
        for (int i = 1; i <= 31; i++) {
            RecommendBook book = new RecommendBook();
            book._id = "b" + i;
            book.recentReadMills = i;
            new RecommendBookTask(book, 2).run();
        }
        assertEquals(30, AppConfig.loadHistories().size());
        // Newest first and capped at 30, the list runs b31 at index 0 down to b2 at index 29, so
        // b1 has been dropped.
        assertEquals("b2", AppConfig.loadHistories().get(29)._id);

        ActivityController<ReadHistoryActivity> c = Robolectric.buildActivity(ReadHistoryActivity.class).setup();
        launched.add(c);
        // Long-pressing row 0 removes b31 once confirmed, which leaves b30 as the newest stored
        // book.
        row(c.get().historyRecycler, 0).performLongClick();
        ((DeleteBookDialog) ShadowDialog.getLatestDialog()).deleteButton.performClick();
        assertEquals(29, c.get().historyAdapter.getItemCount());
        assertEquals("b30", AppConfig.loadHistories().get(0)._id);
    }
}
