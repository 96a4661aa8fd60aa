/*
 * Holds final references to one inflated layout's views under a RelativeLayout root. There are two
 * matching option blocks, female and male, each with an ImageView, a selector ImageView and a
 * title TextView. There are also cycleLayout, guideLayout, the policyText and readText views, and
 * the tvCn and tvTw text views.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cycleLayout;

  @NonNull
  public final ImageView female;

  @NonNull
  public final ImageView femaleSelector;

  @NonNull
  public final TextView femaleTitle;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final ImageView male;

  @NonNull
  public final ImageView maleSelector;

  @NonNull
  public final TextView maleTitle;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvTw;

  /**
   * Several fields take differently named arguments: feMaleTitle goes to femaleTitle, policy to
   * policyText, read to readText and tvTW to tvTw. A caller must therefore pass views in parameter
   * order, not by field name.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull RelativeLayout cycleLayout, @NonNull TextView feMaleTitle, @NonNull ImageView female,
      @NonNull RelativeLayout femaleCycle, @NonNull ImageView femaleSelector,
      @NonNull RelativeLayout guideLayout, @NonNull RelativeLayout lantwlayout,
      @NonNull ImageView logo, @NonNull ImageView male, @NonNull RelativeLayout maleCycle,
      @NonNull ImageView maleSelector, @NonNull TextView maleTitle, @NonNull TextView policy,
      @NonNull TextView read, @NonNull TextView splashDesc, @NonNull TextView title,
      @NonNull TextView tvCn, @NonNull TextView tvTW) {
    this.rootView = rootView;
    this.cycleLayout = cycleLayout;
    this.female = female;
    this.femaleSelector = femaleSelector;
    this.femaleTitle = feMaleTitle;
    this.guideLayout = guideLayout;
    this.male = male;
    this.maleSelector = maleSelector;
    this.maleTitle = maleTitle;
    this.policyText = policy;
    this.readText = read;
    this.tvCn = tvCn;
    this.tvTw = tvTW;
  }

  /**
   * Returns the RelativeLayout root of the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
