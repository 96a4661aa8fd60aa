/*
 * Inflates fragment_tag_books, adds it to a parent when asked, then checks four ids in order and
 * throws with the resource name of the first one missing. On success, the root cast to
 * RelativeLayout and the four views go to the constructor. The constructor stores each view in the
 * field named after its id.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.refresh.DaisyRefreshLayout;

import com.ddyd.nbsdbxyh.R;

public final class FragmentTagBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView booksRecycler;

  @NonNull
  public final EmptyView emptyItems;

  @NonNull
  public final WebLoading loadingItems;

  @NonNull
  public final DaisyRefreshLayout pullToRefresh;

  public FragmentTagBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView booksListView, @NonNull EmptyView empty,
      @NonNull WebLoading loading, @NonNull DaisyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.booksRecycler = booksListView;
    this.emptyItems = empty;
    this.loadingItems = loading;
    this.pullToRefresh = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates fragment_tag_books; throws NullPointerException naming the first required view not found. */
  @NonNull
  public static FragmentTagBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_tag_books, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      // Attaching happens before the lookups, so if a view turns out to be missing, the exception
      // leaves the new root inside parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.booksRecycler;
      RecyclerView booksRecycler = ViewBindings.findChildViewById(root, id);
      if (booksRecycler == null) {
        break missingId;
      }

      id = R.id.emptyItems;
      EmptyView emptyItems = ViewBindings.findChildViewById(root, id);
      if (emptyItems == null) {
        break missingId;
      }

      id = R.id.loadingItems;
      WebLoading loadingItems = ViewBindings.findChildViewById(root, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      DaisyRefreshLayout pullToRefresh = ViewBindings.findChildViewById(root, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The cast assumes the top view of fragment_tag_books is a RelativeLayout; another type
      // throws ClassCastException after all four lookups pass.
      return new FragmentTagBooksBinding((RelativeLayout) root, booksRecycler, emptyItems,
          loadingItems, pullToRefresh);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
