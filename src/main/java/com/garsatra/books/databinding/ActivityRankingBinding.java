package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.tablayout.SlidingTabLayout;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final RecyclerView popularityRankView;

  /**
   * Only rootView, loading and popularityRankView are kept. rootView and btnHit are both
   * RelativeLayouts, so their order matters even though the compiler cannot catch a swap.
   */
  public ActivityRankingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull ImageView back, @NonNull WebLoading loading, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPage, @NonNull RecyclerView popularityRankView) {
    this.rootView = rootView;
    this.loading = loading;
    this.popularityRankView = popularityRankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
