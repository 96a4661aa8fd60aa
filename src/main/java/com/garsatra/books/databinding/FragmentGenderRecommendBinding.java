/*
 * Constructor-only binding that keeps eight of fourteen views under new names, for example
 * containerLayout as catogory, tab as ranking, text as search and webLoading as topLoading.
 * cmsNodata, cmsStatus, space, tabLinearLayout, tabTitle and tvRank are accepted but dropped.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.WebLoading;

public final class FragmentGenderRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout catogory;

  @NonNull
  public final RecyclerView classicRecycler;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final RelativeLayout ranking;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final WebLoading topLoading;

  /**
   * Five arguments are TextViews and three are RelativeLayouts, so a reordering within either
   * group compiles but stores the wrong view; text is the only TextView kept.
   */
  public FragmentGenderRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cmsNodata, @NonNull RelativeLayout containerLayout,
      @NonNull TextView cmsStatus, @NonNull RecyclerView genderListView,
      @NonNull RecyclerView rankListView, @NonNull View space, @NonNull RelativeLayout tab,
      @NonNull LinearLayout tabLinearLayout, @NonNull TextView tabTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView text,
      @NonNull TextView tvRank, @NonNull WebLoading webLoading) {
    this.rootView = rootView;
    this.catogory = containerLayout;
    // genderListView becomes classicRecycler and rankListView becomes hotRecycler; the two are
    // adjacent and share a type.
    this.classicRecycler = genderListView;
    this.hotRecycler = rankListView;
    this.ranking = tab;
    this.refreshLayout = swipeRefresh;
    this.search = text;
    this.topLoading = webLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
