package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView editView;

  @NonNull
  public final RelativeLayout favoriteBottom;

  /**
   * Only rootView, back, editView and favoriteBottom are kept. Three arguments are
   * RelativeLayouts, so swapping them still compiles but binds the wrong view.
   */
  public ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull ImageView back, @NonNull TextView editView,
      @NonNull RelativeLayout favoriteBottom, @NonNull RecyclerView historyListView,
      @NonNull ImageView iconEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.editView = editView;
    this.favoriteBottom = favoriteBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
