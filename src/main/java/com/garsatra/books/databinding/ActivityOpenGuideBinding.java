/*
 * No constructor sets rootView, so it stays null, and getRoot returns null until a caller assigns
 * the public field.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOpenGuideBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
