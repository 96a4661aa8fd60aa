/*
 * Holds final references to one inflated layout's views under a LinearLayout root: a MeSwitchItem
 * for dayNightMode, four MeNormalItem rows (feedback, otherSetting, readHistory, shareToFriends)
 * and an icGender ImageView.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.MeNormalItem;
import com.garsatra.books.view.MeSwitchItem;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MeSwitchItem dayNightMode;

  @NonNull
  public final MeNormalItem feedback;

  @NonNull
  public final ImageView icGender;

  @NonNull
  public final MeNormalItem otherSetting;

  @NonNull
  public final MeNormalItem readHistory;

  @NonNull
  public final MeNormalItem shareToFriends;

  /**
   * Arguments follow the alphabetical order of their names. They include two TextViews, ivSetting
   * and ivVersion, between icGender and otherSetting, so a caller must pass the views by position
   * in that order.
   */
  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull MeSwitchItem dayNightMode,
      @NonNull MeNormalItem feedback, @NonNull ImageView icGender, @NonNull TextView ivSetting,
      @NonNull TextView ivVersion, @NonNull MeNormalItem otherSetting,
      @NonNull MeNormalItem readHistory, @NonNull MeNormalItem shareToFriends) {
    this.rootView = rootView;
    this.dayNightMode = dayNightMode;
    this.feedback = feedback;
    this.icGender = icGender;
    this.otherSetting = otherSetting;
    this.readHistory = readHistory;
    this.shareToFriends = shareToFriends;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
