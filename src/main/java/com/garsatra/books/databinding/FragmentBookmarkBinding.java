/*
 * Constructor-only binding that keeps four of its six views: the root, bookmarkList, container and
 * the no-data TextView, which is stored as emptyText. emptyIcon and space are accepted but
 * dropped, so no field reaches them.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout container;

  /**
   * rootView and container are both RelativeLayouts, so swapping those two arguments compiles but
   * binds the wrong view.
   */
  public FragmentBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookmarkList, @NonNull TextView bookmarkNoData,
      @NonNull RelativeLayout container, @NonNull ImageView emptyIcon, @NonNull View space) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
    this.emptyText = bookmarkNoData;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
