/*
 * Holds direct references to the views of a book-information screen, so callers reach them through
 * fields and not through id lookups. The constructor receives the layout's views by position and
 * stores the ones it assigns as final fields, among them the cover images, text rows, tag
 * container and buttons. getRoot returns the top RelativeLayout. Nothing here inflates the layout
 * or looks views up; the caller passes in views it has already found.
 */
package com.garsatra.books.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.androidtagview.TagContainerLayout;
import com.garsatra.books.view.shadow.ShadowLayout;

/**
 * coverView is ic_book_blur_bg, the header that shows the blurred cover.
 */
public final class ActivityBookInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addBookself;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookLength;

  @NonNull
  public final TextView cate1;

  @NonNull
  public final TextView cate2;

  @NonNull
  public final TextView cate3;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView dailyUpdate;

  @NonNull
  public final ImageView ivErrorReprot;

  @NonNull
  public final ShadowLayout logoLayout;

  @NonNull
  public final TextView newestDesc;

  @NonNull
  public final TextView newestTime;

  @NonNull
  public final TextView noTags;

  @NonNull
  public final TextView readNow;

  @NonNull
  public final TextView readingPeople;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView shortInfoContent;

  @NonNull
  public final TagContainerLayout tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView coverView;

  /**
   * Arguments are matched only by position, so swapping two arguments of the same type, such as
   * two TextViews, compiles and binds the wrong view without any error.
   */
  public ActivityBookInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView addBookself, @NonNull TextView author,
      @NonNull TextView bookLength, @NonNull LinearLayout bottomLayout, @NonNull TextView cate1,
      @NonNull TextView cate2, @NonNull TextView cate3, @NonNull ImageView cover,
      @NonNull TextView dailyUpdate, @NonNull ImageView icBookBlurBg,
      @NonNull ImageView icBookBlurBgFake, @NonNull ImageView ivBack,
      @NonNull ImageView ivErrorReprot, @NonNull View line, @NonNull ShadowLayout logoLayout,
      @NonNull ImageView mask, @NonNull TextView newest, @NonNull TextView newestDesc,
      @NonNull RelativeLayout newestLayout, @NonNull TextView newestTime, @NonNull TextView noTags,
      @NonNull RelativeLayout readInfo, @NonNull TextView readNow, @NonNull LinearLayout reading,
      @NonNull TextView readingPeople, @NonNull TextView score, @NonNull LinearLayout scoreLayout,
      @NonNull TextView scoreText, @NonNull View shadowLine, @NonNull TextView shortInfo,
      @NonNull TextView shortInfoContent, @NonNull RelativeLayout tagLayout,
      @NonNull TagContainerLayout tags, @NonNull TextView title, @NonNull RelativeLayout topInfo,
      @NonNull LinearLayout update) {
    this.rootView = rootView;
    this.addBookself = addBookself;
    this.author = author;
    this.bookLength = bookLength;
    this.cate1 = cate1;
    this.cate2 = cate2;
    this.cate3 = cate3;
    this.cover = cover;
    this.dailyUpdate = dailyUpdate;
    this.ivErrorReprot = ivErrorReprot;
    this.logoLayout = logoLayout;
    this.newestDesc = newestDesc;
    this.newestTime = newestTime;
    this.noTags = noTags;
    this.readNow = readNow;
    this.readingPeople = readingPeople;
    this.score = score;
    this.shortInfoContent = shortInfoContent;
    this.tags = tags;
    this.title = title;
    // coverView takes the icBookBlurBg argument, not the cover argument, so the two ImageView
    // fields point to different views.
    this.coverView = icBookBlurBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout passed as the first argument, the top of the bound hierarchy.
    return rootView;
  }
}
