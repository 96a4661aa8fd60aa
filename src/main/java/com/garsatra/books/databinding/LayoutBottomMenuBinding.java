/*
 * Inflates layout_bottom_menu, attaches it when asked, then checks thirteen ids in order and
 * throws with the resource name of the first one missing. On success the root is cast to
 * RelativeLayout and passed with all thirteen views to the constructor, which keeps eleven of
 * them. The FrameLayout at bottom_menu and the LinearLayout at llNavigationBar must exist for
 * inflate to succeed, yet neither is kept in a field.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.view.BottomChapterSetting;
import com.garsatra.books.view.BottomReadSetting;
import com.garsatra.books.view.BottomScreenSetting;
import com.garsatra.books.view.BottomStyleSetting;
import com.ddyd.nbsdbxyh.R;

public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the BottomChapterSetting found at id chapter_catlog.
   */
  @NonNull
  public final BottomChapterSetting chapterLayout;

  /**
   * Holds the BottomScreenSetting found at id chapter_setting.
   */
  @NonNull
  public final BottomScreenSetting settingLayout;

  /**
   * Holds the BottomStyleSetting found at id chapter_style.
   */
  @NonNull
  public final BottomStyleSetting styleLayout;

  @NonNull
  public final AppCompatImageView ivNight;

  /**
   * Holds the LinearLayout found at id ll_adjust.
   */
  @NonNull
  public final LinearLayout menuStyle;

  @NonNull
  public final LinearLayout menuCatalog;

  /**
   * Holds the LinearLayout found at id ll_daynight; ivNight and tvNight are separate views, each
   * found by its own id.
   */
  @NonNull
  public final LinearLayout menuNight;

  /**
   * Holds the LinearLayout found at id ll_setting.
   */
  @NonNull
  public final LinearLayout menuSetting;

  @NonNull
  public final BottomReadSetting readSettingLayout;

  @NonNull
  public final TextView tvNight;

  /**
   * Typed View, so the vwNavigationBar lookup accepts any view class at that id.
   */
  @NonNull
  public final View navigationBar;

  /**
   * Arguments are positional, and four LinearLayouts sit in a row, so a reordering there compiles
   * but binds the wrong views. The fields are named for their role in the menu: chapterLayout takes
   * chapterCatlog, menuCatalog llCatalog, navigationBar viewNavigationBar, and so on.
   */
  public LayoutBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout readingViewSettings,
      @NonNull BottomChapterSetting chapterCatlog, @NonNull BottomScreenSetting chapterSetting,
      @NonNull BottomStyleSetting chapterStyle, @NonNull AppCompatImageView ivNight,
      @NonNull LinearLayout llAdjust, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llDaynight, @NonNull LinearLayout llNavigationBar,
      @NonNull LinearLayout llSetting, @NonNull BottomReadSetting readSetting,
      @NonNull TextView tvNightType, @NonNull View viewNavigationBar) {
    this.rootView = rootView;
    this.chapterLayout = chapterCatlog;
    this.settingLayout = chapterSetting;
    this.styleLayout = chapterStyle;
    this.ivNight = ivNight;
    this.menuStyle = llAdjust;
    this.menuCatalog = llCatalog;
    this.menuNight = llDaynight;
    this.menuSetting = llSetting;
    this.readSettingLayout = readSetting;
    this.tvNight = tvNightType;
    this.navigationBar = viewNavigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for the addView below.
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      // The root is attached before the lookups, so a missing view throws while the root is
      // already inside parent.
      parent.addView(root);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break below skips the return and reaches the throw, which names the id last assigned.
    missingId: {
      // bottom_menu is required here, but the constructor drops the FrameLayout found at that id.
      id = R.id.bottom_menu;
      FrameLayout readingViewSettings = ViewBindings.findChildViewById(root, id);
      if (readingViewSettings == null) {
        break missingId;
      }

      id = R.id.chapter_catlog;
      BottomChapterSetting chapterCatlog = ViewBindings.findChildViewById(root, id);
      if (chapterCatlog == null) {
        break missingId;
      }

      id = R.id.chapter_setting;
      BottomScreenSetting chapterSetting = ViewBindings.findChildViewById(root, id);
      if (chapterSetting == null) {
        break missingId;
      }

      id = R.id.chapter_style;
      BottomStyleSetting chapterStyle = ViewBindings.findChildViewById(root, id);
      if (chapterStyle == null) {
        break missingId;
      }

      id = R.id.ivNight;
      AppCompatImageView ivNight = ViewBindings.findChildViewById(root, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.ll_adjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(root, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(root, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_daynight;
      LinearLayout llDaynight = ViewBindings.findChildViewById(root, id);
      if (llDaynight == null) {
        break missingId;
      }

      // Required for inflate to succeed, though the constructor stores no field for this
      // LinearLayout.
      id = R.id.llNavigationBar;
      LinearLayout llNavigationBar = ViewBindings.findChildViewById(root, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(root, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.read_setting;
      BottomReadSetting readSetting = ViewBindings.findChildViewById(root, id);
      if (readSetting == null) {
        break missingId;
      }

      id = R.id.tvNightType;
      TextView tvNightType = ViewBindings.findChildViewById(root, id);
      if (tvNightType == null) {
        break missingId;
      }

      id = R.id.vwNavigationBar;
      View vwNavigationBar = ViewBindings.findChildViewById(root, id);
      if (vwNavigationBar == null) {
        break missingId;
      }

      // Five LinearLayouts, llAdjust, llCatalog, llDaynight, llNavigationBar and llSetting, are
      // passed in a row; because llNavigationBar is dropped, moving it would shift menuNight or
      // menuSetting onto the wrong view without a compile error.
      return new LayoutBottomMenuBinding((RelativeLayout) root, readingViewSettings,
          chapterCatlog, chapterSetting, chapterStyle, ivNight, llAdjust, llCatalog, llDaynight,
          llNavigationBar, llSetting, readSetting, tvNightType, vwNavigationBar);
    }
    // Only the first missing id is reported: if ivNight and tvNightType were both absent, the
    // message would name ivNight.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
