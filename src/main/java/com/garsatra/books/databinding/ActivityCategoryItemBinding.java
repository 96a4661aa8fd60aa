/*
 * Inflates the category-item layout and binds fifteen child views as typed final fields: a back
 * button, nine category TextViews, a grid, a loading view, a tab strip with its ViewPager, and a
 * title. inflate checks each required view in field order and stops at the first one that is
 * missing, throwing a NullPointerException that names its resource. Only when every view is
 * present does it build the binding around the root RelativeLayout. The constructor itself does no
 * lookup and stores exactly what it is given.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.tablayout.SlidingTabLayout;

import com.ddyd.nbsdbxyh.R;

/**
 * hidden holds cate4 to cate9, the rows shown only when a category has more than three subcategories.
 */
public final class ActivityCategoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cate1;

  @NonNull
  public final TextView cate2;

  @NonNull
  public final TextView cate3;

  @NonNull
  public final TextView cate4;

  @NonNull
  public final TextView cate5;

  @NonNull
  public final TextView cate6;

  @NonNull
  public final TextView cate7;

  @NonNull
  public final TextView cate8;

  @NonNull
  public final TextView cate9;

  @NonNull
  public final GridLayout hidden;

  @NonNull
  public final WebLoading loading;

  @NonNull
  public final SlidingTabLayout tabIndicator;

  @NonNull
  public final ViewPager tabVp;

  @NonNull
  public final TextView title;

  /**
   * Parameters are matched by position, and ten of them are TextViews, so passing two in the wrong
   * order compiles and binds the wrong view.
   */
  public ActivityCategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView cate1, @NonNull TextView cate2, @NonNull TextView cate3,
      @NonNull TextView cate4, @NonNull TextView cate5, @NonNull TextView cate6,
      @NonNull TextView cate7, @NonNull TextView cate8, @NonNull TextView cate9,
      @NonNull GridLayout hidden, @NonNull WebLoading loading,
      @NonNull SlidingTabLayout tabIndicator, @NonNull ViewPager tabVp, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cate1 = cate1;
    this.cate2 = cate2;
    this.cate3 = cate3;
    this.cate4 = cate4;
    this.cate5 = cate5;
    this.cate6 = cate6;
    this.cate7 = cate7;
    this.cate8 = cate8;
    this.cate9 = cate9;
    this.hidden = hidden;
    this.loading = loading;
    this.tabIndicator = tabIndicator;
    this.tabVp = tabVp;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_category_item; throws NullPointerException naming the first required view not found. */
  @NonNull
  public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated on its own, and attachToRoot false keeps it
    // detached, so adding getRoot() to a window or container is left to the caller.
    View root = inflater.inflate(R.layout.activity_category_item, null, false);
    int id;
    // Each failed check breaks out of this labeled block to the error path below; the block can
    // only be left by a break, because its last statement returns.
    missingId: {
      // Lookups run in a fixed order; if both cate3 and title are absent, the error names cate3
      // because it is checked first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cate1;
      TextView cate1 = ViewBindings.findChildViewById(root, id);
      if (cate1 == null) {
        break missingId;
      }

      id = R.id.cate2;
      TextView cate2 = ViewBindings.findChildViewById(root, id);
      if (cate2 == null) {
        break missingId;
      }

      id = R.id.cate3;
      TextView cate3 = ViewBindings.findChildViewById(root, id);
      if (cate3 == null) {
        break missingId;
      }

      // cate4 through cate9 are required too; a layout without them makes inflate throw instead of
      // giving null fields.
      id = R.id.cate4;
      TextView cate4 = ViewBindings.findChildViewById(root, id);
      if (cate4 == null) {
        break missingId;
      }

      id = R.id.cate5;
      TextView cate5 = ViewBindings.findChildViewById(root, id);
      if (cate5 == null) {
        break missingId;
      }

      id = R.id.cate6;
      TextView cate6 = ViewBindings.findChildViewById(root, id);
      if (cate6 == null) {
        break missingId;
      }

      id = R.id.cate7;
      TextView cate7 = ViewBindings.findChildViewById(root, id);
      if (cate7 == null) {
        break missingId;
      }

      id = R.id.cate8;
      TextView cate8 = ViewBindings.findChildViewById(root, id);
      if (cate8 == null) {
        break missingId;
      }

      id = R.id.cate9;
      TextView cate9 = ViewBindings.findChildViewById(root, id);
      if (cate9 == null) {
        break missingId;
      }

      id = R.id.hidden;
      GridLayout hidden = ViewBindings.findChildViewById(root, id);
      if (hidden == null) {
        break missingId;
      }

      id = R.id.loading;
      WebLoading loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      // The resource ids tab_indicator and tab_vp map to the camel-case fields tabIndicator and
      // tabVp.
      id = R.id.tab_indicator;
      SlidingTabLayout tabIndicator = ViewBindings.findChildViewById(root, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_vp;
      ViewPager tabVp = ViewBindings.findChildViewById(root, id);
      if (tabVp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must have that type.
      return new ActivityCategoryItemBinding((RelativeLayout) root, back, cate1, cate2, cate3,
        cate4, cate5, cate6, cate7, cate8, cate9, hidden, loading, tabIndicator, tabVp, title);
    }
    // The local String named missingId is separate from the block label of the same name, because
    // Java keeps labels and variables in different namespaces.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
