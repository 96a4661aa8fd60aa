package com.garsatra.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ddyd.nbsdbxyh.R;
import com.garsatra.books.activity.CategoryItemActivity;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** J08, J09, J14, J15: find tab, category tab, a category's book list, a tag's book list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void fresh() throws Exception {
        AppStartTest.reset();
    }

    /** J08: the find tab's first page shows the server's hot and finished books of the user's gender. */
    @Test
    public void findTabShowsHotAndFinishedBooks() {
        FindBookFragment f = (FindBookFragment) ShelfTest.open().get().pagerAdapter.fragments.get(1);
        ServerRule.waitFor(() -> f.maleFragment != null && f.maleFragment.hotAdapter != null
                && f.maleFragment.hotAdapter.books != null);
        String g = f.maleFragment.gender == 1 ? "m" : "f";
        assertEquals(5, f.maleFragment.hotAdapter.books.size());
        for (HotBookDetail b : f.maleFragment.hotAdapter.books) {
            assertTrue(b._id.startsWith(g));
        }
        List<String> over = new ArrayList<>();
        for (HotBookDetail b : f.maleFragment.classicAdapter.hotBooks) {
            over.add(b._id);
        }
        assertEquals(new HashSet<>(Arrays.asList(g + "03", g + "05")), new HashSet<>(over));
    }

    /** J09: the category tab lists the server's categories, then the tags, per gender. */
    @Test
    public void categoryTabListsCategoriesAndTags() {
        CategoryFragment f = (CategoryFragment) ShelfTest.open().get().pagerAdapter.fragments.get(2);
        ServerRule.waitFor(() -> f.maleFragment != null && f.maleFragment.fragments.size() == 2);
        CategoryChildFragment c = f.maleFragment;
        List<String> cates = new ArrayList<>(), tags = new ArrayList<>();
        ((TagsCateFragment) c.fragments.get(0)).categories.forEach(b -> cates.add(b.name));
        ((TagsFragment) c.fragments.get(1)).categories.forEach(b -> tags.add(b.name));
        boolean male = c.isMale;
        assertEquals(male ? Arrays.asList("玄幻", "都市") : Arrays.asList("古言", "幻言"), cates);
        assertEquals(male ? Arrays.asList("穿越", "爽文", "末世") : Arrays.asList("甜文", "重生", "大女主"), tags);
    }

    /** J14: the whole category, a minor label narrows it, load more pages on to the end. */
    @Test
    public void categoryListsNarrowsAndLoadsMore() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CategoryItemActivity.class)
                .putExtra("key_category", "玄幻").putExtra("key_gender", true);
        CategoryItemActivity a = Robolectric.buildActivity(CategoryItemActivity.class, i).setup().get();
        CategoryItemFragment f = (CategoryItemFragment) a.fragments.get(0);
        ServerRule.waitFor(() -> a.minorCategories.size() == 3 && f.adapter.books.size() == 3);
        a.binding.cate2.performClick();
        ServerRule.waitFor(() -> f.adapter.books.size() == 2);
        for (CateBookBean b : f.adapter.books) {
            assertTrue(b._id.equals("m01") || b._id.equals("m03"));
        }
        f.pageSize = 1;
        a.binding.cate1.performClick();
        ServerRule.waitFor(() -> f.adapter.books.size() == 1 && !((contract.CateBookPresenter) f.presenter).isLoading());
        f.onLoadMore();
        ServerRule.waitFor(() -> f.adapter.books.size() == 2);
        f.onLoadMore();
        ServerRule.waitFor(() -> f.adapter.books.size() == 3 && !((contract.CateBookPresenter) f.presenter).isLoading());
        f.onLoadMore();
        ServerRule.waitFor(() -> a.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, f.adapter.books.size());
        assertEquals(View.GONE, f.binding.c.getVisibility());
    }

    /** J15: every page of a tag lists only books carrying it. */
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
    }
}
