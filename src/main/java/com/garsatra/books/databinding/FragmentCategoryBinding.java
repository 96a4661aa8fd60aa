package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.tablayout.SlidingTabLayout;

/**
 * b is gender_tab, c is gender_viewpager.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout b;

  @NonNull
  public final ViewPager c;

  public FragmentCategoryBinding(@NonNull RelativeLayout rootView, @NonNull SlidingTabLayout b,
      @NonNull ViewPager c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
