/*
 * Holds final references to one inflated layout's views under a RelativeLayout root: a
 * RecyclerView, an EmptyView and a WebLoading view.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final WebLoading loading;

  /**
   * Assigns each field from the argument of the same name. Every argument is marked non-null, so
   * each view must exist in the inflated tree.
   */
  public FragmentRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookRecycler, @NonNull EmptyView empty, @NonNull WebLoading loading) {
    this.rootView = rootView;
    this.bookRecycler = bookRecycler;
    this.empty = empty;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
