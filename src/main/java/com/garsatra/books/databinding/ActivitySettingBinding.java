/*
 * Holds final references to one inflated layout's views: a back ImageView and four SettingItem
 * rows (clearCache, genderChoose, language, privacy) inside a LinearLayout root that getRoot
 * returns.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.SettingItem;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SettingItem clearCache;

  @NonNull
  public final SettingItem genderChoose;

  @NonNull
  public final SettingItem language;

  @NonNull
  public final SettingItem privacy;

  /**
   * Assigns the fields from the matching arguments. Every argument is marked non-null, so each
   * view must be found in the inflated tree before this runs.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView back, @NonNull SettingItem clearCache, @NonNull SettingItem genderChoose,
      @NonNull SettingItem language, @NonNull SettingItem privacy) {
    this.rootView = rootView;
    this.back = back;
    this.clearCache = clearCache;
    this.genderChoose = genderChoose;
    this.language = language;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
