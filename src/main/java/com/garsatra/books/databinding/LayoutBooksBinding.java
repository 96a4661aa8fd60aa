/*
 * Holds final references to one inflated layout's views under a RelativeLayout root: a
 * RecyclerView, an EmptyView, a WebLoading view and a DaisyRefreshLayout. This is the same set as
 * FragmentRankingBinding plus the refresh layout.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.refresh.DaisyRefreshLayout;

public final class LayoutBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final DaisyRefreshLayout pullToRefresh;

  /**
   * Assigns each field from the argument of the same name; all five arguments are marked non-null.
   */
  public LayoutBooksBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView bookRecycler,
      @NonNull EmptyView empty, @NonNull WebLoading loading, @NonNull DaisyRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.bookRecycler = bookRecycler;
    this.empty = empty;
    this.loading = loading;
    this.pullToRefresh = pullToRefresh;
  }

  /**
   * Returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
