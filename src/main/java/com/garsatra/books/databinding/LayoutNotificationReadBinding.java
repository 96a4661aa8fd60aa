/*
 * Declares a ViewBinding with no fields and no inflate method; getRoot is its only member.
 */
package com.garsatra.books.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNotificationReadBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
