package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.refresh.DaisyRefreshLayout;

public final class FragmentTagBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView booksListView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final DaisyRefreshLayout refreshLayout;

  /**
   * All five views are kept. Each argument has a distinct type except rootView, so most ordering
   * mistakes fail to compile.
   */
  public FragmentTagBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView booksListView, @NonNull EmptyView empty,
      @NonNull WebLoading loading, @NonNull DaisyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.booksListView = booksListView;
    this.empty = empty;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
