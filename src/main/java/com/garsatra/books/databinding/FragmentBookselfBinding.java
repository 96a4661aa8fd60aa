/*
 * Holds final references to one inflated layout's views under a RelativeLayout root: history and
 * more ImageViews, a WebLoading view, a RecyclerView, a SwipeRefreshLayout and a title TextView.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.WebLoading;

/**
 * moreAnchor is the more button, the anchor of the bookshelf menu popup.
 */
public final class FragmentBookselfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView history;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView recyclerBookshelf;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView moreAnchor;

  /**
   * Assigns each field from its argument; all arguments are marked non-null.
   */
  public FragmentBookselfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView history,
      @NonNull WebLoading loading, @NonNull ImageView more, @NonNull RecyclerView recyclerBookshelf,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.history = history;
    this.loading = loading;
    this.more = more;
    this.recyclerBookshelf = recyclerBookshelf;
    this.refreshLayout = refreshLayout;
    this.title = title;
    // Takes the same ImageView as more rather than a separate argument. Both fields point to one
    // object, so anything set through either one, such as visibility or a click listener, acts on
    // that single button.
    this.moreAnchor = more;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
