package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.refresh.DaisyRefreshLayout;

/**
 * b is bookRecycler, c empty, d loading, e pullToRefresh.
 */
public final class LayoutBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final EmptyView c;

  @NonNull
  public final WebLoading d;

  @NonNull
  public final DaisyRefreshLayout e;

  public LayoutBooksBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView b,
      @NonNull EmptyView c, @NonNull WebLoading d, @NonNull DaisyRefreshLayout e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
