/*
 * Inflates layout_bottom_catlog, attaches it to a parent when asked, and looks up five ids in
 * order, throwing with the resource name of the first one missing. When all five exist, the root
 * is cast to LinearLayout and every view is kept. mode_listen is stored as modeNight and
 * selected_chapter as currentChapter.
 */
package com.garsatra.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddyd.nbsdbxyh.R;

public final class LayoutBottomCatlogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout modeNight;

  @NonNull
  public final AppCompatSeekBar readProgress;

  @NonNull
  public final TextView currentChapter;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  /**
   * selectedChapter, tvNext and tvPre are three TextViews in a row, so swapping any two of them
   * compiles but binds the wrong text.
   */
  public LayoutBottomCatlogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout modeListen, @NonNull AppCompatSeekBar readProgress,
      @NonNull TextView selectedChapter, @NonNull TextView tvNext, @NonNull TextView tvPre) {
    this.rootView = rootView;
    // modeNight holds the RelativeLayout found at id mode_listen.
    this.modeNight = modeListen;
    this.readProgress = readProgress;
    this.currentChapter = selectedChapter;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCatlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get its layout params and not attached here, so the addView
    // below is the only step that attaches the root.
    View root = inflater.inflate(R.layout.layout_bottom_catlog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and reaches the throw after the block.
    missingId: {
      id = R.id.mode_listen;
      RelativeLayout modeListen = ViewBindings.findChildViewById(root, id);
      if (modeListen == null) {
        break missingId;
      }

      id = R.id.read_progress;
      AppCompatSeekBar readProgress = ViewBindings.findChildViewById(root, id);
      if (readProgress == null) {
        break missingId;
      }

      id = R.id.selected_chapter;
      TextView selectedChapter = ViewBindings.findChildViewById(root, id);
      if (selectedChapter == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(root, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(root, id);
      if (tvPre == null) {
        break missingId;
      }

      // The cast assumes the root of layout_bottom_catlog is a LinearLayout; otherwise
      // ClassCastException follows after all lookups pass.
      return new LayoutBottomCatlogBinding((LinearLayout) root, modeListen, readProgress,
          selectedChapter, tvNext, tvPre);
    }
    // If both tv_next and tv_pre were missing, only tv_next would be named, because it is checked
    // first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
