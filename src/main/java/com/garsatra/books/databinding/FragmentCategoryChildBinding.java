/*
 * Holds final references to one inflated layout's views under a RelativeLayout root: a
 * NoneScrollViewHorPager that changes page only when told to, a WebLoading view and a RecyclerView
 * named verticalTabLayout.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.NoneScrollViewHorPager;
import com.garsatra.books.view.WebLoading;

public final class FragmentCategoryChildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NoneScrollViewHorPager categoryViewpager;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final RecyclerView verticalTabLayout;

  /**
   * Assigns each field from the argument of the same name; all four arguments are marked non-null.
   */
  public FragmentCategoryChildBinding(@NonNull RelativeLayout rootView,
      @NonNull NoneScrollViewHorPager categoryViewpager, @NonNull WebLoading loading,
      @NonNull RecyclerView verticalTabLayout) {
    this.rootView = rootView;
    this.categoryViewpager = categoryViewpager;
    this.loading = loading;
    this.verticalTabLayout = verticalTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
