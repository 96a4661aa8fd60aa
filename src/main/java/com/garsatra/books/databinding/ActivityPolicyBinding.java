/*
 * Holds final references to the views of one inflated layout: a back ImageView, a WebLoading view
 * and a Web view, all under a RelativeLayout root that getRoot returns.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.Web;
import com.garsatra.books.view.WebLoading;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebLoading error;

  @NonNull
  public final Web web;

  public ActivityPolicyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView back, @NonNull WebLoading error, @NonNull Web web) {
    this.rootView = rootView;
    this.back = back;
    this.error = error;
    this.web = web;
  }

  /**
   * Returns the outermost RelativeLayout, which is the view to attach when this layout is shown.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
