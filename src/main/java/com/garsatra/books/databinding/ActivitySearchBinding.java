/*
 * Binding with only a constructor, which maps seventeen views into fields whose names differ from
 * the parameters. The EditText arrives as searchClearBtn and is stored as searchview, searchText
 * is stored as tvChangeWords, and searchVoice as viewSearch. btnDeleteHistory fills both clear and
 * clearButton, so those two fields hold one object, seen once as an ImageView and once as a View.
 */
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
 * clearButton is the clear button; historyLayout holds the hot words and the search history.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView historyClear;

  /**
   * The four RecyclerView fields take historyListView, hotListView, recommendListView and
   * relatedListView in that order, so recyclerSearchResult holds the history list and
   * rvSearchHistory holds the related list.
   */
  @NonNull
  public final RecyclerView recyclerSearchResult;

  @NonNull
  public final RecyclerView recyclerSearchSuggest;

  @NonNull
  public final RecyclerView recyclerSearchWords;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final EditText searchview;

  @NonNull
  public final TextView tvChangeWords;

  @NonNull
  public final ImageView viewSearch;

  @NonNull
  public final View clearButton;

  /**
   * Typed View although it receives the layTitle RelativeLayout, so using RelativeLayout-specific
   * methods needs a cast.
   */
  @NonNull
  public final View historyLayout;

  /**
   * Thirteen of the seventeen views are kept. The four RecyclerViews arrive in a row (history,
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
    this.clear = btnDeleteHistory;
    this.empty = empty;
    // historyClear holds the TextView that is passed in as historyHead.
    this.historyClear = historyHead;
    this.recyclerSearchResult = historyListView;
    this.recyclerSearchSuggest = hotListView;
    this.recyclerSearchWords = recommendListView;
    this.rvSearchHistory = relatedListView;
    this.searchview = searchClearBtn;
    this.tvChangeWords = searchText;
    this.viewSearch = searchVoice;
    this.clearButton = btnDeleteHistory;
    this.historyLayout = layTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
