/*
 * Inflates activity_ranking and looks up six views in a fixed order, stopping at the first one
 * that is not found and throwing with its resource name. When all six are found, the inflated root
 * is cast to RelativeLayout and passed with them to the constructor. The fields are renamed from
 * the arguments: tabLayout becomes tabIndicator, viewPage becomes tabVp, and popularityRankView
 * becomes verticalTabLayout.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.tablayout.SlidingTabLayout;

import com.ddyd.nbsdbxyh.R;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final SlidingTabLayout tabIndicator;

  @NonNull
  public final ViewPager tabVp;

  /**
   * Holds the RecyclerView found at id verticalTabLayout; the field is typed RecyclerView, not a
   * tab layout class.
   */
  @NonNull
  public final RecyclerView verticalTabLayout;

  /**
   * All but btnHit are kept; popularityRankView as verticalTabLayout. rootView and btnHit are both
   * RelativeLayouts, so their order matters even though the compiler cannot catch a swap.
   */
  public ActivityRankingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull ImageView back, @NonNull WebLoading loading, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPage, @NonNull RecyclerView popularityRankView) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.tabIndicator = tabLayout;
    this.tabVp = viewPage;
    this.verticalTabLayout = popularityRankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_ranking; throws NullPointerException naming the first required view not found. */
  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned root is detached and attaching it is left to the
    // caller.
    View root = inflater.inflate(R.layout.activity_ranking, null, false);
    // Updated before each lookup, so the throw below names the id that failed.
    int id;
    missingId: {
      // action_bar must exist for inflate to succeed, even though the constructor discards the
      // view found there.
      id = R.id.action_bar;
      RelativeLayout btnHit = ViewBindings.findChildViewById(root, id);
      if (btnHit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      WebLoading loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_vp;
      ViewPager viewPage = ViewBindings.findChildViewById(root, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.verticalTabLayout;
      RecyclerView popularityRankView = ViewBindings.findChildViewById(root, id);
      if (popularityRankView == null) {
        break missingId;
      }

      // The cast assumes the root of activity_ranking is a RelativeLayout; otherwise
      // ClassCastException follows after all lookups pass.
      return new ActivityRankingBinding((RelativeLayout) root, btnHit, back, loading, tabLayout,
          viewPage, popularityRankView);
    }
    // Only the first missing id in lookup order is reported: if both back and tab_vp were absent,
    // the message would name back.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
