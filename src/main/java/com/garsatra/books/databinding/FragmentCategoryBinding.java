/*
 * Holds final references to a SlidingTabLayout, a ViewPager and their RelativeLayout root from one
 * inflated layout; getRoot returns the root.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.tablayout.SlidingTabLayout;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout genderTab;

  @NonNull
  public final ViewPager genderViewpager;

  /**
   * Assigns the three fields from the matching non-null arguments, in the same order.
   */
  public FragmentCategoryBinding(@NonNull RelativeLayout rootView, @NonNull SlidingTabLayout genderTab,
      @NonNull ViewPager genderViewpager) {
    this.rootView = rootView;
    this.genderTab = genderTab;
    this.genderViewpager = genderViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
