/*
 * Inflates the cache-list layout and binds its toolbar, back button, recycler and empty view as
 * typed final fields. inflate looks up each required view in a fixed order and builds the binding
 * only when all four are found; otherwise it throws an exception naming the first missing id.
 * getRoot returns the top LinearLayout.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.view.EmptyView;

import com.ddyd.nbsdbxyh.R;

public final class ActivityCacheListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView cacheListRecycler;

  @NonNull
  public final EmptyView emptyView;

  public ActivityCacheListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView back, @NonNull RecyclerView cacheListRecycler,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.back = back;
    this.cacheListRecycler = cacheListRecycler;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_cache_list; throws NullPointerException naming the first required view not found. */
  @NonNull
  public static ActivityCacheListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and with attachToRoot false, so the returned root is the layout's
    // own top view and takes no layout params from a container.
    View root = inflater.inflate(R.layout.activity_cache_list, null, false);
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cacheListRecycler;
      RecyclerView cacheListRecycler = ViewBindings.findChildViewById(root, id);
      if (cacheListRecycler == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view has another type throws
      // ClassCastException here.
      return new ActivityCacheListBinding((LinearLayout) root, toolbar, back, cacheListRecycler,
        emptyView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
