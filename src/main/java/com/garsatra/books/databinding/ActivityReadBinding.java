/*
 * inflate creates activity_read detached from any parent and checks nineteen ids in the same order
 * as the constructor's parameters after rootView. It throws with the resource name of the first id
 * that is absent. On success it casts the root to RelativeLayout and passes all twenty views, and
 * the constructor stores each in its own field before copying four of them into seven more fields.
 * Because those extra fields refer to the same objects, a change made through one name, such as
 * hiding guideView, also shows through centerPageView, chapterAdPage and textPage.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.view.AutoReadView;
import com.garsatra.books.view.BottomMenu;
import com.garsatra.books.view.CenterPageView;
import com.garsatra.books.view.LoadingView;
import com.garsatra.books.view.ReadingGuide;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.page.GarsaTraPage;
import com.google.android.material.appbar.AppBarLayout;

import com.ddyd.nbsdbxyh.R;

/**
 * Binding for the reading screen. Every view passed in is kept as a public field, and none is
 * checked for null here. Some views have a second name: linearLayout is appBar, tvTitle is
 * titleText, moreMenuBtn is imageView2, pageLoading is webLoading, and chapterAdPage, guideView and
 * textPage are centerPageView.
 */
public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the ImageView found at id read_back.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the FrameLayout found at id banner_container; menuLayout is the other FrameLayout, found
   * at menu_layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The CenterPageView at id center_page; the constructor stores this same object in
   * chapterAdPage, guideView and textPage.
   */
  @NonNull
  public final CenterPageView centerPageView;

  /**
   * The WebLoading at id page_loading, which is also stored as pageLoading; loading is a separate
   * WebLoading found at id loading.
   */
  @NonNull
  public final WebLoading webLoading;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final WebLoading loading;

  /**
   * The ImageView at id read_more, which is also stored as moreMenuBtn.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final GarsaTraPage pageView;

  @NonNull
  public final TextView titleText;

  /**
   * The RelativeLayout found at content_view below the root; it is a separate view from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ReadingGuide readingGuide;

  @NonNull
  public final LoadingView readLoading;

  /**
   * Holds the BottomMenu found at id read_menu.
   */
  @NonNull
  public final BottomMenu bottomMenu;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up as a plain View, so the divider id matches whatever view class the layout gives it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AutoReadView autoReadView;

  /**
   * Holds the same object as appBar; this field is typed AppBarLayout, not LinearLayout.
   */
  @NonNull
  public final AppBarLayout linearLayout;

  /**
   * Holds the same TextView as titleText.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView moreMenuBtn;

  @NonNull
  public final WebLoading pageLoading;

  /**
   * chapterAdPage, guideView and textPage all hold the object passed as centerPageView.
   */
  @NonNull
  public final CenterPageView chapterAdPage;

  @NonNull
  public final CenterPageView guideView;

  @NonNull
  public final CenterPageView textPage;

  /**
   * Arguments are positional, and several pairs share a type: imageView and imageView2,
   * frameLayout and menuLayout, webLoading and loading, titleText and chapterText, rootView and
   * contentView. Swapping a pair still compiles but wires the wrong view. divider is typed only as
   * View.
   */
  public ActivityReadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull CenterPageView centerPageView, @NonNull WebLoading webLoading,
      @NonNull FrameLayout menuLayout, @NonNull LinearLayout readLayout,
      @NonNull WebLoading loading, @NonNull ImageView imageView2, @NonNull GarsaTraPage pageView,
      @NonNull TextView titleText, @NonNull RelativeLayout contentView,
      @NonNull ReadingGuide readingGuide, @NonNull LoadingView readLoading,
      @NonNull BottomMenu bottomMenu, @NonNull TextView chapterText,
      @NonNull Toolbar toolbar, @NonNull View divider, @NonNull AutoReadView autoReadView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.centerPageView = centerPageView;
    this.webLoading = webLoading;
    this.menuLayout = menuLayout;
    this.readLayout = readLayout;
    this.loading = loading;
    this.imageView2 = imageView2;
    this.pageView = pageView;
    this.titleText = titleText;
    this.contentView = contentView;
    this.readingGuide = readingGuide;
    this.readLoading = readLoading;
    this.bottomMenu = bottomMenu;
    this.chapterText = chapterText;
    this.toolbar = toolbar;
    this.divider = divider;
    this.autoReadView = autoReadView;
    // These lines copy parameters, not fields, so their position relative to the assignments above
    // does not change the result.
    this.linearLayout = appBar;
    this.tvTitle = titleText;
    this.moreMenuBtn = imageView2;
    this.pageLoading = webLoading;
    this.chapterAdPage = centerPageView;
    this.guideView = centerPageView;
    this.textPage = centerPageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_read; throws NullPointerException naming the first required view not found. */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and without attaching, so the root comes back detached.
    View root = inflater.inflate(R.layout.activity_read, null, false);
    int id;
    // Any break below skips the return and falls through to the throw, which reports the id
    // currently held in id.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null for an absent id; a view of the wrong class fails with
      // ClassCastException at this assignment, before the null check runs.
      AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.read_back;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This single lookup supplies four fields, so center_page is the only id behind
      // centerPageView, chapterAdPage, guideView and textPage.
      id = R.id.center_page;
      CenterPageView centerPageView = ViewBindings.findChildViewById(root, id);
      if (centerPageView == null) {
        break missingId;
      }

      id = R.id.page_loading;
      WebLoading webLoading = ViewBindings.findChildViewById(root, id);
      if (webLoading == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(root, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.read_layout;
      LinearLayout readLayout = ViewBindings.findChildViewById(root, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      WebLoading loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.read_more;
      ImageView imageView2 = ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.page_view;
      GarsaTraPage pageView = ViewBindings.findChildViewById(root, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.reading_guide;
      ReadingGuide readingGuide = ViewBindings.findChildViewById(root, id);
      if (readingGuide == null) {
        break missingId;
      }

      id = R.id.read_loading;
      LoadingView readLoading = ViewBindings.findChildViewById(root, id);
      if (readLoading == null) {
        break missingId;
      }

      id = R.id.read_menu;
      BottomMenu bottomMenu = ViewBindings.findChildViewById(root, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.chapter_text;
      TextView chapterText = ViewBindings.findChildViewById(root, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.auto_read;
      AutoReadView autoReadView = ViewBindings.findChildViewById(root, id);
      if (autoReadView == null) {
        break missingId;
      }

      // This call is where the lookup results meet the constructor's positional order, and the
      // cast assumes the top view of activity_read is a RelativeLayout.
      return new ActivityReadBinding((RelativeLayout) root, appBar, imageView, frameLayout,
          centerPageView, webLoading, menuLayout, readLayout, loading, imageView2, pageView,
          titleText, contentView, readingGuide, readLoading, bottomMenu, chapterText, toolbar,
          divider, autoReadView);
    }
    // Only the first missing id is named: if read_back and auto_read were both absent, the message
    // would name read_back.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
