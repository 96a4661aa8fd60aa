/*
 * Binds the layout_read_guide layout, whose top element is a RelativeLayout with no required
 * children, so the root is the only bound view and there is no missing-ID path.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ddyd.nbsdbxyh.R;

public final class LayoutReadGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  public LayoutReadGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes that the layout's root element is a RelativeLayout; any other root type
    // throws ClassCastException here.
    RelativeLayout layout = (RelativeLayout) root;

    // The same view is passed twice, so rootView and layout are one object and getRoot returns the
    // view held in layout.
    return new LayoutReadGuideBinding(layout, layout);
  }
}
