/*
 * Robolectric tests check the discovery screens against the books and categories that ServerRule
 * serves: the main screen's find and category tabs, a category's filtered and paged book list, a
 * tag's book list, and the gender-split rankings. The main screen comes from ShelfTest.open(); the
 * other screens are built directly with the same extras their callers send (key_category, key_tag,
 * key_gender, TYPE). Book ids begin with "m" or "f" for the user's gender, and the assertions rely
 * on that prefix. Every wait goes through ServerRule.waitFor, usually together with the
 * presenter's loading flag, so that no assertion or next request runs while a request is still in
 * flight.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.CategoryItemActivity;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.RankingActivity;
import com.garsatra.books.activity.TagBooksActivity;
import com.garsatra.books.bean.CateBookBean;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.fragment.CategoryChildFragment;
import com.garsatra.books.fragment.CategoryFragment;
import com.garsatra.books.fragment.FindBookFragment;
import com.garsatra.books.fragment.TagsCateFragment;
import com.garsatra.books.fragment.TagsFragment;
import com.garsatra.books.fragment.CategoryItemFragment;
import com.garsatra.books.fragment.TagItemFragment;
import com.garsatra.books.holder.RankingHolder;
import com.garsatra.books.holder.TagBookHolder;
import com.garsatra.books.view.page.ReadPageConfig;
import com.hwangjr.rxbus.RxBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.api.BookApi;
import app.network.BookService;
import app.presenter.TagBookListPresenter;
import app.prefs.PrefsHelper;

/** Find tab, category tab, rankings, a category's book list, a tag's book list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Supplies the test server; one test stops it to make the next request fail.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void fresh() throws Exception {
        // Resets app state before every test, the user's gender included.
        AppStartTest.reset();
    }

    /** The find tab's first page shows the server's hot and finished books of the user's gender. */
    @Test
    public void findTabShowsHotAndFinishedBooks() {
        // Fragment 1 of the main pager is the find tab; its content is created only after the
        // server answers, hence the null checks.
        FindBookFragment f = (FindBookFragment) ShelfTest.open().get().pagerAdapter.fragments.get(1);
        ServerRule.waitFor(() -> f.maleFragment != null && f.maleFragment.hotAdapter != null
                && f.maleFragment.hotAdapter.books != null);
        // Gender 1 selects the "m" id prefix and any other value selects "f".
        String g = f.maleFragment.gender == 1 ? "m" : "f";
        assertEquals(5, f.maleFragment.hotAdapter.books.size());
        for (HotBookDetail b : f.maleFragment.hotAdapter.books) {
            assertTrue(b._id.startsWith(g));
        }
        // The finished books are compared as sets, so their order does not matter; for gender "m"
        // they must be exactly m03 and m05.
        List<String> over = new ArrayList<>();
        for (HotBookDetail b : f.maleFragment.classicAdapter.hotBooks) {
            over.add(b._id);
        }
        assertEquals(new HashSet<>(Arrays.asList(g + "03", g + "05")), new HashSet<>(over));
    }

    /** The category tab lists the server's categories, then the tags, per gender. */
    @Test
    public void categoryTabListsCategoriesAndTags() {
        // Fragment 2 is the category tab; its child pager holds the category page first and the
        // tag page second, so the wait is for both.
        CategoryFragment f = (CategoryFragment) ShelfTest.open().get().pagerAdapter.fragments.get(2);
        ServerRule.waitFor(() -> f.maleFragment != null && f.maleFragment.fragments.size() == 2);
        CategoryChildFragment c = f.maleFragment;
        List<String> cates = new ArrayList<>(), tags = new ArrayList<>();
        ((TagsCateFragment) c.fragments.get(0)).categories.forEach(b -> cates.add(b.name));
        ((TagsFragment) c.fragments.get(1)).categories.forEach(b -> tags.add(b.name));
        // The expected names depend on the gender the child fragment was built for.
        boolean male = c.isMale;
        assertEquals(male ? Arrays.asList("玄幻", "都市") : Arrays.asList("古言", "幻言"), cates);
        assertEquals(male ? Arrays.asList("穿越", "爽文", "末世") : Arrays.asList("甜文", "重生", "大女主"), tags);
    }

    /** Opens a male category's list as the category grid does. */
    static CategoryItemActivity category(String name) {
        // key_gender true selects the male list for the named category.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CategoryItemActivity.class)
                .putExtra("key_category", name).putExtra("key_gender", true);
        return Robolectric.buildActivity(CategoryItemActivity.class, i).setup().get();
    }

    /** The whole category, a minor label narrows it, load more pages on to the end. */
    @Test
    public void categoryListsNarrowsAndLoadsMore() {
        CategoryItemActivity a = category("玄幻");
        CategoryItemFragment f = (CategoryItemFragment) a.fragments.get(0);
        // Three minor labels and three books make up the unfiltered category.
        ServerRule.waitFor(() -> a.minorCategories.size() == 3 && f.adapter.books.size() == 3);
        // The second label narrows the list to m01 and m03.
        a.binding.cate2.performClick();
        ServerRule.waitFor(() -> f.adapter.books.size() == 2);
        for (CateBookBean b : f.adapter.books) {
            assertTrue(b._id.equals("m01") || b._id.equals("m03"));
        }
        // With one book per page, the three books take three requests, and a fourth must report
        // the end of the list.
        f.pageSize = 1;
        a.binding.cate1.performClick();
        // Each load more waits for the previous request to finish, so every call asks for the next
        // offset.
        ServerRule.waitFor(() -> f.adapter.books.size() == 1 && !((contract.CateBookPresenter) f.presenter).isLoading());
        f.onLoadMore();
        ServerRule.waitFor(() -> f.adapter.books.size() == 2);
        f.onLoadMore();
        ServerRule.waitFor(() -> f.adapter.books.size() == 3 && !((contract.CateBookPresenter) f.presenter).isLoading());
        f.onLoadMore();
        // The end is signalled by the no-more-data toast; the list keeps its three books and the
        // empty view stays hidden.
        ServerRule.waitFor(() -> a.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, f.adapter.books.size());
        assertEquals(View.GONE, f.binding.empty.getVisibility());
    }

    /** An empty later page asked without the refresh flag ends the list, though the first page is cached. */
    @Test
    public void laterPageWithoutRefreshEndsTheList() {
        CategoryItemActivity a = category("玄幻");
        CategoryItemFragment f = (CategoryItemFragment) a.fragments.get(0);
        contract.CateBookPresenter p = (contract.CateBookPresenter) f.presenter;
        ServerRule.waitFor(() -> a.minorCategories.size() == 3 && f.adapter.books.size() == 3 && !p.isLoading());
        a.binding.cate1.performClick(); // the first page again, now with its cached copy
        ServerRule.waitFor(() -> !p.isLoading());
        // Asks directly for the page after the loaded books, with the final refresh flag false;
        // gender is passed as 0 for male and 1 for female.
        p.loadCateBookList(f.isMale ? 0 : 1, f.sortType, f.majorCategory, f.minorCategory, f.offset, f.pageSize, false);
        ServerRule.waitFor(() -> !p.isLoading());
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        // Neither the cached first page nor anything else has been appended.
        assertEquals(3, f.adapter.books.size());
    }

    /** Every page of a tag lists only books carrying it; a row rebound to a book without tags shows none. */
    @Test
    public void tagListsItsBooks() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TagBooksActivity.class)
                .putExtra("key_tag", "大女主").putExtra("key_gender", false);
        TagBooksActivity a = Robolectric.buildActivity(TagBooksActivity.class, i).setup().get();
        TagItemFragment f = (TagItemFragment) a.fragments.get(0);
        ServerRule.waitFor(() -> f.adapter.books.size() == 3);
        for (CateBookBean b : f.adapter.books) {
            assertTrue(b._id.equals("f02") || b._id.equals("f03") || b._id.equals("f04"));
        }
        // Measuring and laying out the list creates the view holders that are read below; 400 by
        // 2000 is enough room for the rows.
        f.recyclerView.measure(0, 0);
        f.recyclerView.layout(0, 0, 400, 2000);
        // Row 0 first showed its tags; after rebinding with tags set to null, its tag layout must
        // have no children left.
        f.adapter.books.get(0).tags = null;
        f.adapter.notifyDataSetChanged();
        f.recyclerView.measure(0, 0);
        f.recyclerView.layout(0, 0, 400, 2000);
        assertEquals(0, ((TagBookHolder) f.recyclerView.findViewHolderForAdapterPosition(0)).tagsLayout.getChildCount());
    }

    /** A later tag page adds no cached books: not before its own books, nor when it fails. */
    @Test
    public void tagLaterPageAddsNoCachedBooks() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TagBooksActivity.class)
                .putExtra("key_tag", "大女主").putExtra("key_gender", false);
        TagItemFragment f = (TagItemFragment) Robolectric.buildActivity(TagBooksActivity.class, i).setup().get().fragments.get(0);
        TagBookListPresenter p = (TagBookListPresenter) f.presenter;
        ServerRule.waitFor(() -> f.adapter.books.size() == 3 && !p.loading);
        // Asks for the page after loadedCount without the refresh flag; the count must stay at 3.
        p.loadTagBookList(f.gender, f.bookType, f.tagName, f.loadedCount, f.pageSize, false);
        ServerRule.waitFor(() -> !p.loading);
        assertEquals(3, f.adapter.books.size());
        // With the server stopped, the next load fails; the list stays at 3 and the loading view
        // is left showing.
        rule.server.stop();
        f.onLoadMore();
        ServerRule.waitFor(() -> !p.loading);
        assertEquals(3, f.adapter.books.size());
        assertEquals(View.VISIBLE, f.loadingView.getVisibility());
    }

    /** A gender change rebuilds the class pages (not the last build's) and a grid tap opens that category. */
    @Test
    public void genderChangeRebuildsCategoryPages() {
        ActivityController<MainActivity> c = ShelfTest.open();
        CategoryFragment f = (CategoryFragment) c.get().pagerAdapter.fragments.get(2);
        ServerRule.waitFor(() -> f.maleFragment != null && f.maleFragment.fragments.size() == 2);
        // Gender 2 is female here, and posting refresh_recommend makes the category tab rebuild
        // for it.
        PrefsHelper.setUserGender(2);
        RxBus.get().post("refresh_recommend", ReadPageConfig.getInstance());
        ServerRule.waitFor(() -> !f.maleFragment.isMale);
        // The page is fetched after the rebuild, and its binding exists only once its view has
        // been created.
        TagsCateFragment cates = (TagsCateFragment) f.maleFragment.fragments.get(0);
        ServerRule.waitFor(() -> cates.binding != null);
        RecyclerView grid = cates.binding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 2000);
        // Tapping the first grid cell of the female categories starts the category list for its
        // name, with key_gender false.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hot_layout).performClick();
        Intent i = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(CategoryItemActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("古言", i.getStringExtra("key_category"));
        assertFalse(i.getBooleanExtra("key_gender", true));
        // This controller is not tracked anywhere else, so it is torn down here.
        c.pause().stop().destroy();
    }

    /** An empty page leaves no spinner over the empty view; the "all" label and the title in the app's script. */
    @Test
    public void emptyPagesShowTheEmptyView() {
        // This category has a single minor label and no books, so loading must end with the empty
        // view shown.
        CategoryItemActivity a = category("历史");
        CategoryItemFragment f = (CategoryItemFragment) a.fragments.get(0);
        ServerRule.waitFor(() -> a.minorCategories.size() == 1 && !((contract.CateBookPresenter) f.presenter).isLoading()
                && f.binding.empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.binding.loading.getVisibility());
        // The title is shown in another script than the category name the intent carried.
        assertEquals("歷史", a.binding.title.getText().toString());
        assertEquals(a.getString(R.string.cate_all), a.binding.cate1.getText().toString());
        Intent t = new Intent(RuntimeEnvironment.getApplication(), TagBooksActivity.class)
                .putExtra("key_tag", "爽文").putExtra("key_gender", true);
        // Fragment 3 is the fourth page of this tag's screen, which also ends empty without a
        // spinner.
        TagItemFragment over = (TagItemFragment) Robolectric.buildActivity(TagBooksActivity.class, t).setup().get().fragments.get(3);
        ServerRule.waitFor(() -> over.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, over.loadingView.getVisibility());
    }

    /** The side list is the shown tab's gender; the other tab reloads its page with that gender's rank, and a rank picked there brings its own title. */
    @Test
    public void rankingTabsFollowGender() {
        // Opened with TYPE 2, the side list starts on the female rankings, as the first assertion
        // checks.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("TYPE", 2);
        RankingActivity a = Robolectric.buildActivity(RankingActivity.class, i).setup().get();
        ServerRule.waitFor(() -> a.secondFragment != null);
        assertEquals(a.rankingList.female, a.rankAdapter.rankings);
        // Tab 1 switches the side list to the male rankings.
        a.tabLayout.getChildAt(1).performClick();
        assertEquals(a.rankingList.male, a.rankAdapter.rankings);
        List<String> expected = new ArrayList<>();
        // The expected books come straight from the server for the first male rank, so the shown
        // list is compared with the server's own answer.
        new BookApi().getRetrofit("https://server.example").create(BookService.class)
                .fetchRankingBooks(a.rankingList.male.get(0).totalRank, "zh", 0).blockingFirst().books.forEach(b -> expected.add(b._id));
        List<String> shown = new ArrayList<>();
        // The list is cleared and refilled on every poll so it always matches the adapter's
        // current books.
        ServerRule.waitFor(() -> {
            shown.clear();
            a.secondFragment.adapter.books.forEach(b -> shown.add(b._id));
            return a.secondFragment.rankCategory == 2 && shown.equals(expected);
        });
        a.rankingList.male.get(1).title = "男频好评榜"; // each gender's list names its ranks its own way
        // Laying out the side list creates the holder for row 1, whose tap must set rankSort to
        // that rank's changed title.
        a.binding.verticalTabLayout.measure(0, 0);
        a.binding.verticalTabLayout.layout(0, 0, 400, 2000);
        ((RankingHolder) a.binding.verticalTabLayout.findViewHolderForAdapterPosition(1)).layout.performClick();
        ServerRule.waitFor(() -> "男频好评榜".equals(a.secondFragment.rankSort));
    }
}
