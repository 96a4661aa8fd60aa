package com.garsatra.books.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.fastscroll.FastScrollRecyclerView;

/**
 * b is catlogRecycler.
 */
public final class FragmentCatlogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FastScrollRecyclerView b;

  public FragmentCatlogBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
