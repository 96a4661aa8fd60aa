/*
 * Binds the layout_bottom_style layout to a ViewBinding whose fields hold its LinearLayout root
 * and twenty-one child controls: image views, a check box, a seek bar and text labels. inflate
 * inflates the layout and optionally attaches it to a parent. It then looks up every child by ID
 * in the same order the constructor takes them. Only if all twenty-one lookups succeed is the
 * binding built. The first missing ID ends inflation with a NullPointerException carrying that
 * ID's resource name. The constructor only stores references, so each field points at a view
 * inside the inflated tree.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddyd.nbsdbxyh.R;

public final class LayoutBottomStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addSpacing;

  @NonNull
  public final ImageView addTextsize;

  /**
   * bg1 through bg6 are six separate ImageViews bound from the IDs bg_1 to bg_6; nothing groups
   * them into an array, so each one must be handled by its own name.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final ImageView bg5;

  @NonNull
  public final ImageView bg6;

  @NonNull
  public final ImageView decreaseSpacing;

  @NonNull
  public final ImageView decreaseTextsize;

  @NonNull
  public final CheckBox flowSystem;

  /**
   * lightProgress is bound from ID light_progress; its range and listener are not set here, so
   * callers configure them after inflation.
   */
  @NonNull
  public final AppCompatSeekBar lightProgress;

  @NonNull
  public final TextView nightModeLabel;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvBlod;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvRolling;

  @NonNull
  public final TextView tvScroll;

  @NonNull
  public final TextView tvSimulter;

  @NonNull
  public final TextView tvSpacing;

  public LayoutBottomStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView addSpacing,
      @NonNull ImageView addTextsize, @NonNull ImageView bg1, @NonNull ImageView bg2,
      @NonNull ImageView bg3, @NonNull ImageView bg4, @NonNull ImageView bg5,
      @NonNull ImageView bg6, @NonNull ImageView decreaseSpacing,
      @NonNull ImageView decreaseTextsize, @NonNull CheckBox flowSystem,
      @NonNull AppCompatSeekBar lightProgress, @NonNull TextView nightModeLabel,
      @NonNull TextView textSize, @NonNull TextView tvBlod, @NonNull TextView tvCover,
      @NonNull TextView tvLight, @NonNull TextView tvRolling, @NonNull TextView tvScroll,
      @NonNull TextView tvSimulter, @NonNull TextView tvSpacing) {
    // Twenty-one views plus the root arrive positionally. Many parameters share ImageView or
    // TextView, so a misordered call compiles and binds the wrong view.
    this.rootView = rootView;
    this.addSpacing = addSpacing;
    this.addTextsize = addTextsize;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bg6 = bg6;
    this.decreaseSpacing = decreaseSpacing;
    this.decreaseTextsize = decreaseTextsize;
    this.flowSystem = flowSystem;
    this.lightProgress = lightProgress;
    this.nightModeLabel = nightModeLabel;
    this.textSize = textSize;
    this.tvBlod = tvBlod;
    this.tvCover = tvCover;
    this.tvLight = tvLight;
    this.tvRolling = tvRolling;
    this.tvScroll = tvScroll;
    this.tvSimulter = tvSimulter;
    this.tvSpacing = tvSpacing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // directly after the unattached inflation.
    View root = inflater.inflate(R.layout.layout_bottom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      // Resource IDs mix naming styles, with addSpacing, decreaseSpacing and textSize in camel
      // case and the rest with underscores, so a renamed ID in the layout must match these exact
      // spellings.
      id = R.id.addSpacing;
      ImageView addSpacing = ViewBindings.findChildViewById(root, id);
      if (addSpacing == null) {
        break missingId;
      }

      id = R.id.add_textsize;
      ImageView addTextsize = ViewBindings.findChildViewById(root, id);
      if (addTextsize == null) {
        break missingId;
      }

      id = R.id.bg_1;
      ImageView bg1 = ViewBindings.findChildViewById(root, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      ImageView bg2 = ViewBindings.findChildViewById(root, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      ImageView bg3 = ViewBindings.findChildViewById(root, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg_4;
      ImageView bg4 = ViewBindings.findChildViewById(root, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg_5;
      ImageView bg5 = ViewBindings.findChildViewById(root, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bg_6;
      ImageView bg6 = ViewBindings.findChildViewById(root, id);
      if (bg6 == null) {
        break missingId;
      }

      id = R.id.decreaseSpacing;
      ImageView decreaseSpacing = ViewBindings.findChildViewById(root, id);
      if (decreaseSpacing == null) {
        break missingId;
      }

      id = R.id.decrease_textsize;
      ImageView decreaseTextsize = ViewBindings.findChildViewById(root, id);
      if (decreaseTextsize == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to CheckBox happens at this assignment; a
      // different view type under flow_system throws ClassCastException here rather than a
      // missing-ID error.
      id = R.id.flow_system;
      CheckBox flowSystem = ViewBindings.findChildViewById(root, id);
      if (flowSystem == null) {
        break missingId;
      }

      id = R.id.light_progress;
      AppCompatSeekBar lightProgress = ViewBindings.findChildViewById(root, id);
      if (lightProgress == null) {
        break missingId;
      }

      id = R.id.night_mode_label;
      TextView nightModeLabel = ViewBindings.findChildViewById(root, id);
      if (nightModeLabel == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(root, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.tv_blod;
      TextView tvBlod = ViewBindings.findChildViewById(root, id);
      if (tvBlod == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(root, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(root, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_rolling;
      TextView tvRolling = ViewBindings.findChildViewById(root, id);
      if (tvRolling == null) {
        break missingId;
      }

      id = R.id.tv_scroll;
      TextView tvScroll = ViewBindings.findChildViewById(root, id);
      if (tvScroll == null) {
        break missingId;
      }

      id = R.id.tv_simulter;
      TextView tvSimulter = ViewBindings.findChildViewById(root, id);
      if (tvSimulter == null) {
        break missingId;
      }

      id = R.id.tv_spacing;
      TextView tvSpacing = ViewBindings.findChildViewById(root, id);
      if (tvSpacing == null) {
        break missingId;
      }

      // This point is reached only after all twenty-one lookups returned non-null, so every
      // @NonNull parameter holds; the root cast to LinearLayout throws if the layout's top element
      // is another type.
      return new LayoutBottomStyleBinding((LinearLayout) root, addSpacing, addTextsize, bg1,
          bg2, bg3, bg4, bg5, bg6, decreaseSpacing, decreaseTextsize, flowSystem, lightProgress,
          nightModeLabel, textSize, tvBlod, tvCover, tvLight, tvRolling, tvScroll, tvSimulter,
          tvSpacing);
    }
    // Runs only when a break left the block; id then holds the first missing ID in lookup order,
    // so if both bg_3 and tv_light were absent the message would name bg_3.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
