/*
 * Binds the layout_tags layout, whose root element is itself a RecyclerView, so inflate performs
 * no child lookups and the only bound view is that root.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ddyd.nbsdbxyh.R;

public final class LayoutTagsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutTagsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tags, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes that the layout's root is a RecyclerView; any other root type throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) root;

    // Passing one view for both arguments makes rootView and recyclerView the same object, so an
    // adapter set through either field applies to the root.
    return new LayoutTagsBinding(recyclerView, recyclerView);
  }
}
