package com.garsatra.books.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.BottomMenu;
import com.garsatra.books.view.CenterPageView;
import com.garsatra.books.view.LoadingView;
import com.garsatra.books.view.ReadingGuide;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.page.GarsaTraPage;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the reading screen. Every view passed in is kept as a public field, and none is
 * checked for null here.
 */
public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView autoScroll;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final CenterPageView centerPage;

  @NonNull
  public final WebLoading checkGroupLoading;

  @NonNull
  public final FrameLayout chekGroupView;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final ImageView musicPlayer;

  @NonNull
  public final GarsaTraPage page;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final ReadingGuide rlShezhiYindao;

  @NonNull
  public final LoadingView sdkLoading;

  @NonNull
  public final BottomMenu settingView;

  @NonNull
  public final TextView tvReadNavigation;

  @NonNull
  public final Toolbar tvToolbar;

  @NonNull
  public final View tvToolbar2;

  /**
   * Arguments are positional, and several pairs share a type: autoScroll and musicPlayer, bgView
   * and chekGroupView, checkGroupLoading and loading, refresh and tvReadNavigation, rootView and
   * rlMask. Swapping a pair still compiles but wires the wrong view. tvToolbar2 is typed only as
   * View.
   */
  public ActivityReadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView autoScroll, @NonNull FrameLayout bgView,
      @NonNull CenterPageView centerPage, @NonNull WebLoading checkGroupLoading,
      @NonNull FrameLayout chekGroupView, @NonNull LinearLayout llRefresh,
      @NonNull WebLoading loading, @NonNull ImageView musicPlayer, @NonNull GarsaTraPage page,
      @NonNull TextView refresh, @NonNull RelativeLayout rlMask,
      @NonNull ReadingGuide rlShezhiYindao, @NonNull LoadingView sdkLoading,
      @NonNull BottomMenu settingView, @NonNull TextView tvReadNavigation,
      @NonNull Toolbar tvToolbar, @NonNull View tvToolbar2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.autoScroll = autoScroll;
    this.bgView = bgView;
    this.centerPage = centerPage;
    this.checkGroupLoading = checkGroupLoading;
    this.chekGroupView = chekGroupView;
    this.llRefresh = llRefresh;
    this.loading = loading;
    this.musicPlayer = musicPlayer;
    this.page = page;
    this.refresh = refresh;
    this.rlMask = rlMask;
    this.rlShezhiYindao = rlShezhiYindao;
    this.sdkLoading = sdkLoading;
    this.settingView = settingView;
    this.tvReadNavigation = tvReadNavigation;
    this.tvToolbar = tvToolbar;
    this.tvToolbar2 = tvToolbar2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
