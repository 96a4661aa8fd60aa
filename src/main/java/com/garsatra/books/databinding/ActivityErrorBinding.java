/*
 * Holds typed references to an error-and-feedback form: two RecyclerViews with their LinearLayout
 * sections, two AppCompatEditText inputs, a chapter name, a title and a submit TextView. The
 * constructor takes the layout's views by position and keeps the ones it assigns as fields. The
 * root LinearLayout is what getRoot returns.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView errorContent;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView feedbackContent;

  @NonNull
  public final AppCompatEditText feedbackInput;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final AppCompatEditText userInput;

  /**
   * Arguments are matched by position; errorContent and feedbackContent are both RecyclerViews,
   * and feedbackInput and userInput are both AppCompatEditTexts, so swapping either pair compiles
   * but binds the wrong view.
   */
  public ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView back, @NonNull RecyclerView errorContent,
      @NonNull LinearLayout errorLayout, @NonNull RecyclerView feedbackContent,
      @NonNull AppCompatEditText feedbackInput, @NonNull LinearLayout feedbackLayout,
      @NonNull TextView title, @NonNull TextView tvChapterName, @NonNull TextView tvErrorType,
      @NonNull TextView tvFeedbackDesc, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvSubmit, @NonNull AppCompatEditText userInput) {
    this.rootView = rootView;
    this.back = back;
    this.errorContent = errorContent;
    this.errorLayout = errorLayout;
    this.feedbackContent = feedbackContent;
    this.feedbackInput = feedbackInput;
    this.feedbackLayout = feedbackLayout;
    this.title = title;
    this.tvChapterName = tvChapterName;
    this.tvSubmit = tvSubmit;
    this.userInput = userInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
