package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.tablayout.SlidingTabLayout;

public final class ActivityTagBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Only rootView and paimingTitle (as titleText) are kept. rootView and btnHit share a type, so their order is
   * not checked by the compiler.
   */
  public ActivityTagBooksBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull ImageView back, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPage,
      @NonNull TextView paimingTitle) {
    this.rootView = rootView;
    this.titleText = paimingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
