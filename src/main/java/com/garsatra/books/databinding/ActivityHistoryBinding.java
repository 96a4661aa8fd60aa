/*
 * Binds an already inflated view tree. bind checks seven ids in a fixed order and, once all are
 * found, casts the given root to RelativeLayout and hands it with the seven views to the
 * constructor. The views at action_bar, iv_empty and tv_empty must be present for bind to succeed,
 * yet no field holds them. The first id that is not found ends the lookups, and the method throws
 * with that id's resource name. getRoot returns the root that was passed to bind.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddyd.nbsdbxyh.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * Only rootView, back, deleteAll, emptyView and historyRecycler are kept. Three arguments are
   * RelativeLayouts, so swapping them still compiles but binds the wrong view.
   */
  public ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull ImageView back, @NonNull TextView deleteAll,
      @NonNull RelativeLayout emptyView, @NonNull RecyclerView historyRecycler,
      @NonNull ImageView iconEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.emptyView = emptyView;
    this.historyRecycler = historyRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds activity_history; throws NullPointerException naming the first required view not found. */
  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each break jumps past the return to the throw below, so the code after this block runs only
    // when a lookup fails.
    missingId: {
      id = R.id.action_bar;
      // Required here but dropped by the constructor, so a tree without action_bar fails to bind
      // even though no field uses it.
      RelativeLayout btnHit = ViewBindings.findChildViewById(rootView, id);
      if (btnHit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_all;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout; any other type throws
      // ClassCastException after all seven lookups have succeeded.
      return new ActivityHistoryBinding((RelativeLayout) rootView, btnHit, back, deleteAll,
          emptyView, historyRecycler, iconEmpty, tvEmpty);
    }
    // getResourceName gives the full package:type/entry form, so a missing back view is reported
    // with an id/back suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
