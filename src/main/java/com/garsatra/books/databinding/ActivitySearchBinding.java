package com.garsatra.books.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsatra.books.view.EmptyView;

/**
 * searchClearBtn holds an EditText, so text-entry calls apply to it.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnDeleteHistory;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView historyHead;

  @NonNull
  public final RecyclerView historyListView;

  @NonNull
  public final RecyclerView hotListView;

  @NonNull
  public final RecyclerView recommendListView;

  @NonNull
  public final RecyclerView relatedListView;

  @NonNull
  public final EditText searchClearBtn;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView searchVoice;

  /**
   * Only twelve of the seventeen views are kept. The four RecyclerViews arrive in a row (history,
   * hot, recommend, related), and the compiler cannot catch a change to their order.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHit,
      @NonNull ImageView back, @NonNull ImageView btnDeleteHistory, @NonNull EmptyView empty,
      @NonNull TextView historyHead, @NonNull RelativeLayout hotHead,
      @NonNull RelativeLayout layType, @NonNull View line, @NonNull RelativeLayout layTitle,
      @NonNull RecyclerView historyListView, @NonNull RecyclerView hotListView,
      @NonNull RecyclerView recommendListView, @NonNull RecyclerView relatedListView,
      @NonNull EditText searchClearBtn, @NonNull TextView searchText,
      @NonNull ImageView searchVoice) {
    this.rootView = rootView;
    this.back = back;
    this.btnDeleteHistory = btnDeleteHistory;
    this.empty = empty;
    this.historyHead = historyHead;
    this.historyListView = historyListView;
    this.hotListView = hotListView;
    this.recommendListView = recommendListView;
    this.relatedListView = relatedListView;
    this.searchClearBtn = searchClearBtn;
    this.searchText = searchText;
    this.searchVoice = searchVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
