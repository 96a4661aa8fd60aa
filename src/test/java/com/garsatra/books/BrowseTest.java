/*
 * Robolectric tests of the browsing screens against the rule's server, each starting from
 * AppStartTest.reset(). They cover rankings, search with suggestions and history, book details
 * with shelf and server sync, the end-of-book page, error reports and the Find page's category
 * button. Most steps act through views or adapters, then wait on adapter contents, server records
 * or the next started activity. Where a test must click a row, the RecyclerView is measured and
 * laid out by hand so that it binds the holder.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.ErrorActivity;
import com.garsatra.books.activity.LastPageActivity;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.activity.RankingActivity;
import com.garsatra.books.activity.SearchActivity;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.CategoryFragment;
import com.garsatra.books.fragment.FindBookFragment;
import com.garsatra.books.holder.SearchHistoryHolder;
import com.garsatra.books.fragment.RankingFragment;
import com.garsatra.books.bean.RankingBook;
import com.garsatra.books.holder.RankingHolder;

import app.api.BookApi;
import app.network.BookService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.DeviceInfo;
import app.util.AppConfig;
import app.util.StorageUtils;
import listeners.ErrorItemListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Search, rankings, book details, an error report, the end-of-book page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The server also records shelf entries and reports, which the tests read back.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void fresh() throws Exception {
        // The same reset as in AppStartTest, so no store from an earlier test carries over.
        AppStartTest.reset();
    }

    /** The first page asks for the first ranking by its id (rankId/bookId mend), not the server's fallback; a rotated screen shows the rank picked last. */
    @Test
    public void rankingListsFirstRankBooks() {
        ActivityController<RankingActivity> c = Robolectric.buildActivity(RankingActivity.class).setup();
        RankingActivity a = c.get();
        // The fragment, its adapter and its first books all load asynchronously, so the test waits
        // for all three.
        ServerRule.waitFor(() -> a.firstFragment != null && a.firstFragment.adapter != null && !a.firstFragment.adapter.books.isEmpty());
        RankingFragment f = a.firstFragment;
        // The expected id is entry 0 of the list chosen by the same isFemale test.
        assertEquals((a.isFemale ? a.rankingList.male : a.rankingList.female).get(0).id, f.rankId);

        // Another rank in the side list reloads the shown page with that rank, in the server's order.
        a.binding.verticalTabLayout.measure(0, 0);
        // measure and layout give the list a size, so it binds holders. 400 by 2000 px reaches
        // position 1.
        a.binding.verticalTabLayout.layout(0, 0, 400, 2000);
        // Entry 1's totalRank is the key for fetchRankingBooks. The expected order is fetched
        // straight from the service.
        String rank = (a.isFemale ? a.rankingList.male : a.rankingList.female).get(1).totalRank;
        List<String> expected = ids(new BookApi().getRetrofit("https://server.example").create(BookService.class)
                .fetchRankingBooks(rank, "zh", f.gender).blockingFirst().books);
        // The second rank must list different books from the first, or the later wait would pass
        // at once.
        assertNotEquals(expected, ids(f.adapter.books));
        ((RankingHolder) a.binding.verticalTabLayout.findViewHolderForAdapterPosition(1)).layout.performClick();
        ServerRule.waitFor(() -> ids(f.adapter.books).equals(expected));
        // recreate destroys and rebuilds the activity as a rotation would. The restored fragment
        // must show the second rank again, not the first.
        c.recreate();
        RankingFragment restored = (RankingFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        ServerRule.waitFor(() -> ids(restored.adapter.books).equals(expected));
    }

    private static List<String> ids(List<RankingBook> books) {
        // Keeps the order of the books, so equals also compares order.
        List<String> ids = new ArrayList<>();
        books.forEach(b -> ids.add(b._id));
        return ids;
    }

    /** Suggestions while typing, search by author, history, an empty result. */
    @Test
    public void searchSuggestsFindsAuthorKeepsHistory() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.searchInput.setText("云舟");
        // The test waits until the full name appears among the suggestions, so an empty or stale
        // list cannot pass.
        ServerRule.waitFor(() -> a.suggestAdapter.suggestions != null && a.suggestAdapter.suggestions.contains("云舟客"));
        a.searchInput.setText("云舟客");
        // The IME search action runs the search and records the term in history.
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.waitFor(() -> !a.resultAdapter.results.isEmpty());
        assertEquals("星河剑主", a.resultAdapter.results.get(0).bookName);
        // Entry 0 of the history is the newest search.
        assertEquals("云舟客", a.historyAdapter.histories.get(0));
        a.searchInput.setText("zzzz");
        // A term with no matches must empty the suggestions, not leave the old ones.
        ServerRule.waitFor(() -> a.suggestAdapter.suggestions.isEmpty());
        a.binding.viewSearch.performClick();
        // viewSearch searches for the typed zzzz, and a result with no books shows the empty view.
        ServerRule.waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
    }

    /** Details shown; add puts the book on the shelf and the server's list, remove takes it off. */
    @Test
    public void bookInfoAddsAndRemoves() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", "m01");
        BookInfoActivity a = Robolectric.buildActivity(BookInfoActivity.class, i).setup().get();
        // Author text appearing marks the details as loaded before add is clicked.
        ServerRule.waitFor(() -> a.binding.author.getText().toString().contains("云舟客"));
        a.binding.addBookself.performClick();
        // Both the server's shelf for this device uuid and the local shelf must change. A second
        // click on the same button removes the book from both.
        ServerRule.waitFor(() -> rule.server.shelf(DeviceInfo.getDeviceUuid()).containsKey("m01"));
        ServerRule.waitFor(() -> AppConfig.isInBookshelf("m01"));
        a.binding.addBookself.performClick();
        ServerRule.waitFor(() -> !rule.server.shelf(DeviceInfo.getDeviceUuid()).containsKey("m01"));
        ServerRule.waitFor(() -> !AppConfig.isInBookshelf("m01"));
    }

    /** The end-of-book page lists finished books and goes back to the shelf tab. */
    @Test
    public void lastPageShowsFinishedBooksAndBacksToShelf() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LastPageActivity.class).putExtra("title", "x");
        LastPageActivity a = Robolectric.buildActivity(LastPageActivity.class, i).setup().get();
        // null or empty means the finished books have not arrived yet.
        ServerRule.waitFor(() -> a.hotAdapter.books != null && !a.hotAdapter.books.isEmpty());
        for (HotBookDetail b : a.hotAdapter.books) {
            assertTrue(!"m01".equals(b._id)); // m01 is still running
        }
        a.binding.tvBacktoSelf.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // SELFPOS 0 selects the shelf tab. The default -1 would show that the extra was missing.
        assertEquals(0, next.getIntExtra("SELFPOS", -1));
    }

    @Test
    public void reportReachesServerAndEmptyTextIsRefused() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class).putExtra("key_bookid", "1");
        ActivityController<ErrorActivity> c = Robolectric.buildActivity(ErrorActivity.class, i).setup();
        ErrorActivity a = c.get();
        ServerRule.waitFor(() -> a.errorAdapter.errors != null && !a.errorAdapter.errors.isEmpty());
        // With no type chosen and no text, submit must not send a report.
        a.binding.tvSubmit.performClick();
        assertTrue(rule.server.reports().isEmpty());
        // Calling the row's listener directly selects type 0 and sets selectedType, without laying
        // out the list.
        new ErrorItemListener(a.errorAdapter, a.errorAdapter.errors.get(0), 0).onClick(null);
        a.userInput.setText("wrong text");
        a.binding.tvSubmit.performClick();
        ServerRule.waitFor(() -> !rule.server.reports().isEmpty());
        // The server stores the typed text under extra.
        assertEquals("wrong text", rule.server.reports().get(0).get("extra"));
        // The screen closes after a successful submit.
        ServerRule.waitFor(a::isFinishing);
    }

    /** The "category" button opens the category tab on the page of the Find page's gender (the user's own first). */
    @Test
    public void findCategoryOpensSameGenderPage() {
        MainActivity main = ShelfTest.open().get();
        // Pages 1 and 2 of the main pager are taken as the Find and Category fragments.
        FindBookFragment f = (FindBookFragment) main.pagerAdapter.fragments.get(1);
        CategoryFragment cf = (CategoryFragment) main.pagerAdapter.fragments.get(2);
        // Waits until both gender pages' views and the category pager exist.
        ServerRule.waitFor(() -> f.femaleFragment != null && f.femaleFragment.binding != null && cf.viewPager != null);
        f.femaleFragment.binding.catogory.performClick();
        // The female page's button moves Main to page 2 and the category pager to page 1. The male
        // page's button then moves the category pager to page 0.
        ServerRule.waitFor(() -> main.viewPager.getCurrentItem() == 2 && cf.viewPager.getCurrentItem() == 1);
        f.maleFragment.binding.catogory.performClick();
        ServerRule.waitFor(() -> cf.viewPager.getCurrentItem() == 0);
    }

    /** A history tap searches that entry and asks for no suggestions, which could cover the results, nor keeps an earlier empty result's view. */
    @Test
    public void historyTapShowsResultsNotSuggestions() {
        // History is seeded before the activity starts. After addSearchHistory("zzzz"), newest
        // first puts zzzz at 0 and 星河剑主 at 1, the row tapped below.
        StorageUtils.saveSearchHistory(new ArrayList<>(Arrays.asList("星河剑主")));
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.addSearchHistory("zzzz");
        // The zzzz search leaves the empty view showing, which is the state the history tap must
        // clear.
        ServerRule.waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
        a.historyRecycler.measure(0, 0);
        a.historyRecycler.layout(0, 0, 1000, 1000);
        ((SearchHistoryHolder) a.historyRecycler.findViewHolderForAdapterPosition(1)).layout.performClick();
        ServerRule.waitFor(() -> !a.resultAdapter.results.isEmpty());
        // Waits a further 500 ms of wall-clock time, so a delayed suggestion request would have
        // had time to fill the list.
        long end = System.currentTimeMillis() + 500;
        ServerRule.waitFor(() -> System.currentTimeMillis() > end);
        // The value must be null, not empty, which means no suggestion request was made at all.
        assertEquals(null, a.suggestAdapter.suggestions);
        assertEquals(View.VISIBLE, a.resultRecycler.getVisibility());
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    /** History keeps the 10 newest searches, each once, the latest first. */
    @Test
    public void historyKeepsTenNewestOnce() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Twelve searches, k0 to k11, exceed the cap of 10, so k0 and k1 drop off.
        for (int i = 0; i < 12; i++) {
            a.addSearchHistory("k" + i);
        }
        // Repeating k5 moves it to the front and removes its old place. The freed slot keeps k2 as
        // the tenth entry.
        a.addSearchHistory("k5");
        assertEquals(Arrays.asList("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), StorageUtils.getSearchHistory());
    }

    /** A newer update and a reissue on the server mark the stored book and reset a position past the new end. */
    @Test
    public void bookInfoSyncsStoredBook() {
        RecommendBook b = new RecommendBook();
        b._id = "m01";
        // The stored copy has old dates and sits at chapter 500 of 999.
        b.updateTime = b.firstTime = "2000-01-01 00:00:00";
        b.chaptersCount = 999;
        b.durChapter = 500;
        AppConfig.saveBook(b);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", "m01");
        BookInfoActivity a = Robolectric.buildActivity(BookInfoActivity.class, i).setup().get();
        ServerRule.waitFor(() -> a.recommendBook != null);
        RecommendBook d = AppConfig.getBookshelfBooks().get(0);
        // The server's data must set both hasUpdate and willClearCache on the stored book.
        assertTrue(d.hasUpdate && d.willClearCache);
        // Chapter 500 is past the server's chapter count, so the position resets to 0 and the
        // count becomes the server's.
        assertEquals(0, d.durChapter);
        assertEquals(a.recommendBook.chaptersCount, d.chaptersCount);
    }

    /** The error icon opens the error report for this book (it closed the screen). */
    @Test
    public void bookInfoErrorIconOpensReport() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", "m01");
        BookInfoActivity a = Robolectric.buildActivity(BookInfoActivity.class, i).setup().get();
        ServerRule.waitFor(() -> a.recommendBook != null);
        a.binding.ivErrorReprot.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m01", next.getStringExtra("key_bookid"));
        // The details screen stays open under the report screen.
        assertTrue(!a.isFinishing());
    }
}
