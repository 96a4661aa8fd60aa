package com.garsatra.books.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLastPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView tvBacktoSelf;

  /**
   * Only rootView, back, recommendView and textBack are kept, as historyRecycler and tvBacktoSelf. Five arguments are TextViews, so a
   * reordering among them compiles and binds the wrong text view.
   */
  public ActivityLastPageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull TextView title, @NonNull ImageView back, @NonNull RecyclerView recommendView,
      @NonNull FrameLayout layoutFavorite, @NonNull TextView more, @NonNull TextView textPage,
      @NonNull TextView textDetails, @NonNull TextView textBack) {
    this.rootView = rootView;
    this.back = back;
    this.historyRecycler = recommendView;
    this.tvBacktoSelf = textBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
