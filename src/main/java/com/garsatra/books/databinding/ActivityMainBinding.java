/*
 * Holds typed references to a bottom menu with cancel, delete and select-all texts, a paging
 * container, a tab bar and an ImageView button. Everything is rooted at the RelativeLayout that
 * getRoot returns.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.NoneScrollViewPager;
import com.garsatra.books.view.tablayout.CommonTabLayout;

/**
 * nightOverlay is exitNight, the button shown while the night theme is on.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView exitNight;

  @NonNull
  public final NoneScrollViewPager mainViewpager;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final CommonTabLayout tab;

  @NonNull
  public final ImageView nightOverlay;

  /**
   * Arguments are matched by position; cancel, delete and selectAll are all TextViews, so their
   * order decides which view each field gets.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomMenu,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull ImageView exitNight,
      @NonNull NoneScrollViewPager mainViewpager, @NonNull TextView selectAll,
      @NonNull View shadowLine, @NonNull CommonTabLayout tab) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.cancel = cancel;
    this.delete = delete;
    this.exitNight = exitNight;
    this.mainViewpager = mainViewpager;
    this.selectAll = selectAll;
    this.tab = tab;
    // Because both fields hold one object, a visibility change or listener set through
    // nightOverlay also applies to exitNight.
    this.nightOverlay = exitNight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
