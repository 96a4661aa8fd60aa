/*
 * Binds the layout_bottom_setting layout, a LinearLayout of text and image controls, to final
 * fields through the ViewBinding interface. inflate inflates the layout, attaches it if asked, and
 * resolves seven required children by ID in declaration order. The constructor receives all seven
 * plus the root but keeps only six, dropping screenOrientation. Any child missing from the layout
 * stops inflation with a NullPointerException that names its resource.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddyd.nbsdbxyh.R;

public final class LayoutBottomSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView horizontal;

  @NonNull
  public final ImageView switchLiuhai;

  @NonNull
  public final ImageView switchNavi;

  @NonNull
  public final TextView tvFlowSystem;

  @NonNull
  public final TextView vertical;

  @NonNull
  public final ImageView volumePage;

  // screenOrientation is required to be present but is not kept.
  public LayoutBottomSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView horizontal, @NonNull TextView screenOrientation,
      @NonNull ImageView switchLiuhai, @NonNull ImageView switchNavi,
      @NonNull TextView tvFlowSystem, @NonNull TextView vertical, @NonNull ImageView volumePage) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.switchLiuhai = switchLiuhai;
    this.switchNavi = switchNavi;
    this.tvFlowSystem = tvFlowSystem;
    this.vertical = vertical;
    this.volumePage = volumePage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, because addView is called on it
    // right after the unattached inflation.
    View root = inflater.inflate(R.layout.layout_bottom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still set to the ID that was not found.
    missingId: {
      id = R.id.horizontal;
      TextView horizontal = ViewBindings.findChildViewById(root, id);
      if (horizontal == null) {
        break missingId;
      }

      // screen_orientation must exist even though no field keeps it; its absence fails inflate
      // like any other missing view.
      id = R.id.screen_orientation;
      TextView screenOrientation = ViewBindings.findChildViewById(root, id);
      if (screenOrientation == null) {
        break missingId;
      }

      id = R.id.switch_liuhai;
      ImageView switchLiuhai = ViewBindings.findChildViewById(root, id);
      if (switchLiuhai == null) {
        break missingId;
      }

      id = R.id.switch_navi;
      ImageView switchNavi = ViewBindings.findChildViewById(root, id);
      if (switchNavi == null) {
        break missingId;
      }

      id = R.id.tv_flow_system;
      TextView tvFlowSystem = ViewBindings.findChildViewById(root, id);
      if (tvFlowSystem == null) {
        break missingId;
      }

      id = R.id.vertical;
      TextView vertical = ViewBindings.findChildViewById(root, id);
      if (vertical == null) {
        break missingId;
      }

      id = R.id.volume_page;
      ImageView volumePage = ViewBindings.findChildViewById(root, id);
      if (volumePage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with screenOrientation third; several neighbours
      // share the TextView or ImageView type, so a reordered call would still compile.
      return new LayoutBottomSettingBinding((LinearLayout) root, horizontal, screenOrientation,
          switchLiuhai, switchNavi, tvFlowSystem, vertical, volumePage);
    }
    // Converts the failing ID to its resource name so that the message identifies the view rather
    // than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
