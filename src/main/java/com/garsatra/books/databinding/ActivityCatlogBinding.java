/*
 * Holds typed references to a back button, a SlidingTabLayout and a ViewPager, plus the root
 * RelativeLayout that getRoot returns. Only the views assigned in the constructor become fields,
 * and nothing here inflates the layout or looks views up.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.tablayout.SlidingTabLayout;

public final class ActivityCatlogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout tabTlIndicator;

  @NonNull
  public final ViewPager tabVp;

  public ActivityCatlogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView back, @NonNull SlidingTabLayout tabTlIndicator, @NonNull ViewPager tabVp) {
    this.rootView = rootView;
    this.back = back;
    this.tabTlIndicator = tabTlIndicator;
    this.tabVp = tabVp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
