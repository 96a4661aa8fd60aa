/*
 * Holds final references to a FastScrollRecyclerView, the list with a draggable scroll thumb, and
 * to its RelativeLayout root from one inflated layout.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.fastscroll.FastScrollRecyclerView;

public final class FragmentCatlogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FastScrollRecyclerView catlogRecycler;

  public FragmentCatlogBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView catlogRecycler) {
    this.rootView = rootView;
    this.catlogRecycler = catlogRecycler;
  }

  /**
   * Returns the RelativeLayout root, which is the view to attach for this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
