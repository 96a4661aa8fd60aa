/*
 * Wraps the inflated layout_bottom_read layout as a ViewBinding that exposes its LinearLayout root
 * and its children as final fields. The static inflate method inflates the layout and optionally
 * attaches it to a parent. It then looks up twelve required children by ID in a fixed order. Only
 * when every lookup succeeds does it call the constructor, which copies the views into the fields.
 * A missing child aborts inflation with an exception naming its resource, so a caller gets either
 * a fully populated binding or none.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddyd.nbsdbxyh.R;

public final class LayoutBottomReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final AppCompatSeekBar speedProgress;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tvDashi;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLuoli;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNone;

  // tvSpeed is required to be present but is not kept.
  public LayoutBottomReadBinding(@NonNull LinearLayout rootView, @NonNull TextView pause,
      @NonNull TextView quit, @NonNull AppCompatSeekBar speedProgress, @NonNull TextView tv15,
      @NonNull TextView tv30, @NonNull TextView tv60, @NonNull TextView tvDashi,
      @NonNull TextView tvFemale, @NonNull TextView tvLuoli, @NonNull TextView tvMan,
      @NonNull TextView tvNone, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvPause = pause;
    this.tvQuit = quit;
    this.speedProgress = speedProgress;
    this.tv15 = tv15;
    this.tv30 = tv30;
    this.tv60 = tv60;
    this.tvDashi = tvDashi;
    this.tvFemale = tvFemale;
    this.tvLuoli = tvLuoli;
    // The view found under ID tv_man is stored in the field tvMale, so code that starts from the
    // layout ID must use this field name.
    this.tvMale = tvMan;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the attach step
    // is done explicitly below; passing attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_bottom_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so on the first null the break leaves id
    // holding exactly the missing view's ID for the message after the block.
    missingId: {
      id = R.id.pause;
      TextView pause = ViewBindings.findChildViewById(root, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = ViewBindings.findChildViewById(root, id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.speed_progress;
      AppCompatSeekBar speedProgress = ViewBindings.findChildViewById(root, id);
      if (speedProgress == null) {
        break missingId;
      }

      id = R.id.tv_15;
      TextView tv15 = ViewBindings.findChildViewById(root, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_30;
      TextView tv30 = ViewBindings.findChildViewById(root, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv_60;
      TextView tv60 = ViewBindings.findChildViewById(root, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv_dashi;
      TextView tvDashi = ViewBindings.findChildViewById(root, id);
      if (tvDashi == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(root, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_luoli;
      TextView tvLuoli = ViewBindings.findChildViewById(root, id);
      if (tvLuoli == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(root, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(root, id);
      if (tvNone == null) {
        break missingId;
      }

      // tv_speed is still looked up although no field keeps it, so a layout without that view
      // fails here.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(root, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new LayoutBottomReadBinding((LinearLayout) root, pause, quit, speedProgress, tv15,
          tv30, tv60, tvDashi, tvFemale, tvLuoli, tvMan, tvNone, tvSpeed);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so a missing tv_man yields a name ending in id/tv_man.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
