/*
 * Runs the search screen: hot words, saved history, live suggestions and results, with a presenter
 * that fetches data and calls back into the show methods. The presenter is asked for hot words
 * using the launch intent's type, and showHotWords stores them and pages them into a two-column
 * grid. A search trims the input, moves the keyword to the front of a history of at most ten
 * entries in storage, reloads the history list, then asks the presenter for results. Suggestions
 * and results share one area, so showing one hides the other, and back clears typed text before it
 * leaves.
 */
package com.garsatra.books.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import mvp.BasePresenter;

import app.presenter.SearchPresenter;
import contract.SearchView;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.SearchHistoryAdapter;
import com.garsatra.books.adapter.SearchKeysAdapter;
import com.garsatra.books.adapter.SearchResultAdapter;
import com.garsatra.books.adapter.SearchSuggestAdapter;
import com.garsatra.books.bean.HotWordsList;
import com.garsatra.books.bean.SearchResultList;
import com.garsatra.books.bean.SearchSuggestList;
import com.garsatra.books.databinding.ActivitySearchBinding;
import com.garsatra.books.view.EmptyView;
import com.ddyd.nbsdbxyh.R;


import app.ui.SearchEditorActionListener;
import app.ui.SearchTextWatcher;

import theme.ThemeUtils;

import app.analytics.AnalyticsHelper;

import app.util.StorageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends BaseThemeActivity implements SearchView, View.OnClickListener, SearchKeysAdapter.OnSearchKeyClickListener, SearchSuggestAdapter.OnSearchSuggestClickListener, SearchResultAdapter.OnSearchResultClickListener, SearchHistoryAdapter.OnSearchHistoryClickListener{

    public ActivitySearchBinding binding;
    public EmptyView emptyView;
    public EditText searchInput;
    public RecyclerView suggestRecycler;
    public RecyclerView resultRecycler;
    public RecyclerView historyRecycler;

    public static final int DEFAULT_INDEX = 0;

    public SearchResultAdapter resultAdapter;
    public SearchKeysAdapter keysAdapter;
    public List<String> hotWords = new ArrayList<>();
    /**
     * Cursor into hotWords that only grows across refreshes, so each refresh continues where the
     * last one stopped; it is not reset when showHotWords swaps in a new list.
     */
    public int hotWordIndex = DEFAULT_INDEX;
    public SearchSuggestAdapter suggestAdapter;
    public boolean searchPending = false;
    public SearchHistoryAdapter historyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // The "TYPE" extra defaults to 0 when the launching intent omits it; the words are shown
        // only once showHotWords receives them.
        int type = getIntent().getIntExtra("TYPE", 0);
        ((SearchPresenter) this.presenter).loadHotWords(type);
    }

    @Override
    public void initData() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        View root = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        RelativeLayout actionBar = findRequiredView(root, R.id.action_bar);
        ImageView back = findRequiredView(root, R.id.back);
        ImageView clear = findRequiredView(root, R.id.clear);
        EmptyView empty = findRequiredView(root, R.id.empty);
        TextView historyClear = findRequiredView(root, R.id.history_clear);
        RelativeLayout layoutHistoryHot = findRequiredView(root, R.id.layout_historyHot);
        RelativeLayout layoutSearchHistory = findRequiredView(root, R.id.layout_searchHistory);
        View line = findRequiredView(root, R.id.line);
        RelativeLayout parent = findRequiredView(root, R.id.parent);
        RecyclerView recyclerSearchResult = findRequiredView(root, R.id.recyclerSearchResult);
        RecyclerView recyclerSearchSuggest = findRequiredView(root, R.id.recyclerSearchSuggest);
        RecyclerView recyclerSearchWords = findRequiredView(root, R.id.recycler_searchWords);
        RecyclerView rvSearchHistory = findRequiredView(root, R.id.rv_search_history);
        EditText searchview = findRequiredView(root, R.id.searchview);
        TextView tvChangeWords = findRequiredView(root, R.id.tv_change_words);
        ImageView viewSearch = findRequiredView(root, R.id.view_search);
        // The layout root must be a RelativeLayout for this cast; every view passed here has
        // already been checked by findRequiredView, so a missing view fails with its resource name
        // rather than later as a bare null.
        binding = new ActivitySearchBinding((RelativeLayout) root, actionBar, back, clear, empty, historyClear,
                layoutHistoryHot, layoutSearchHistory, line, parent, recyclerSearchResult, recyclerSearchSuggest,
                recyclerSearchWords, rvSearchHistory, searchview, tvChangeWords, viewSearch);
        setContentView(root);

        searchInput = binding.searchview;
        binding.back.setOnClickListener(this);
        binding.viewSearch.setOnClickListener(this);
        binding.clear.setOnClickListener(this);
        binding.tvChangeWords.setOnClickListener(this);
        binding.historyClear.setOnClickListener(this);
        keysAdapter = new SearchKeysAdapter(this);
        binding.recyclerSearchWords.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerSearchWords.setAdapter(keysAdapter);
        // Shows any hot words that arrived before keysAdapter existed, since refreshHotWords skips
        // its work while the adapter is null.
        refreshHotWords();
        suggestAdapter = new SearchSuggestAdapter(this);
        suggestRecycler = binding.recyclerSearchSuggest;
        suggestRecycler.setLayoutManager(new LinearLayoutManager(this));
        suggestRecycler.setAdapter(suggestAdapter);
        resultAdapter = new SearchResultAdapter();
        resultAdapter.setOnBookClickListener(this);
        emptyView = binding.empty;
        resultRecycler = binding.recyclerSearchResult;
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setAdapter(resultAdapter);
        historyAdapter = new SearchHistoryAdapter(this);
        historyRecycler = binding.rvSearchHistory;
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(historyAdapter);
        // Fills the history list from storage straight away, so the panel is populated before the
        // first search.
        loadSearchHistory();
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.postDelayed(new task.PostedTask(this, 4), 200);
    }

    /** Looks up a child view the layout must contain, failing with the missing view's resource name. */
    private static <T extends View> T findRequiredView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public final void loadSearchHistory() {
        // A null from storage is replaced with an empty list, so the adapter never holds null and
        // the list still redraws as empty.
        List<String> keys = StorageUtils.getSearchHistory();
        if (keys != null) {
            historyAdapter.histories = keys;
            historyAdapter.notifyDataSetChanged();
        } else {
            historyAdapter.histories = new ArrayList<>();
            historyAdapter.notifyDataSetChanged();
        }
    }

    public final void addSearchHistory(String keyword) {
        // Example: with saved ["a","b","c"] and keyword "b", the loop removes "b" and the insert
        // gives ["b","a","c"]; every equal entry is removed, so duplicates stored earlier collapse
        // into one.
        List<String> keys = StorageUtils.getSearchHistory();
        if (keys == null) {
            keys = new ArrayList<>();
            keys.add(keyword);
        } else {
            // move the keyword to the front without duplicates
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (TextUtils.equals(keyword, item)) {
                    iterator.remove();
                }
            }
            keys.add(0, keyword);
        }
        // keep at most 10 entries
        int size = keys.size();
        // Removing from the tail keeps the lower indexes valid while the list shrinks; with 11
        // entries after a new keyword, only index 10, the oldest, is dropped.
        if (size > 10) {
            for (int i = size - 1; i >= 10; i--) {
                keys.remove(i);
            }
        }
        // Storage is written before loadSearchHistory reads it back, so the list shows the new
        // order; the presenter search runs last, after history is updated.
        StorageUtils.saveSearchHistory(keys);
        loadSearchHistory();
        ((SearchPresenter) this.presenter).searchResult(keyword);
    }

    /** Shows the next batch of up to 8 hot words, cycling through the list. */
    public final void refreshHotWords() {
        if (hotWords != null && !hotWords.isEmpty() && keysAdapter != null) {
            ArrayList<String> keys = new ArrayList<>(8);
            // The loop stops at 8 or at the list size, whichever is smaller, so a list of 3 shows
            // all 3 without repeats. With 10 words the first call shows indexes 0 to 7 and leaves
            // hotWordIndex at 8; the next shows 8 and 9, then wraps through 0 to 5 and leaves 16.
            for (int i = 0; i < 8 && i < hotWords.size(); i++) {
                keys.add(hotWords.get(hotWordIndex % hotWords.size()));
                hotWordIndex++;
            }
            keysAdapter.keys = keys;
            keysAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showHotWords(HotWordsList list) {
        // A null hotWords is stored as it is, and refreshHotWords then leaves the grid showing the
        // previous batch.
        this.hotWords = list.hotWords;
        refreshHotWords();
    }

    @Override
    public void showSuggestions(SearchSuggestList list) {
        // A null list or null keywords is ignored and the current panel stays as it was; otherwise
        // the suggestion panel takes over and hides both the results and the empty view.
        if (list != null && list.keywords != null) {
            suggestRecycler.setVisibility(View.VISIBLE);
            resultRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            suggestAdapter.suggestions = list.keywords;
            suggestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSearchResult(SearchResultList list, String keyword) {
        if (list != null && list.books != null) {
            // The empty view shows for an empty list and hides for any other. An empty list still
            // swaps in the result list and reports a count of 0.
            if (list.books.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // The event reports the keyword passed in, not the text currently in the input, with
            // the book count sent as a string.
            AnalyticsHelper.reportEventWithTwoPairs("search_results_show", "keyword", keyword, "num", String.valueOf(list.books.size()));
            resultRecycler.setVisibility(View.VISIBLE);
            suggestRecycler.setVisibility(View.GONE);
            resultAdapter.results = list.books;
            resultAdapter.keyword = keyword;
            resultAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError() {

    }

    @Override
    public void onBackPressed() {
        // Whitespace-only input counts as empty after trim, so back leaves the screen; any real
        // text is cleared instead and the screen stays open.
        String keyword = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toolbar back follows the same rule as the system back, but calls hideSoftInput before
        // finish.
        if (id == R.id.back) {
            String keyword = searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                searchInput.setText("");
                return;
            } else {
                hideSoftInput();
                finish();
                return;
            }
        } else if (id != R.id.view_search) {
            if (id == R.id.clear) {
                searchInput.setText("");
            } else {
                if (id == R.id.history_clear) {
                    AnalyticsHelper.reportEventWithPair("search_click", "clean", "clean");
                    // Storage receives null for the cleared history, and the adapter gets an empty
                    // list directly without reading storage back.
                    StorageUtils.saveSearchHistory(null);
                    historyAdapter.histories = new ArrayList<>();
                    historyAdapter.notifyDataSetChanged();
                } else if (id == R.id.tv_change_words) {
                    AnalyticsHelper.reportEventWithPair("search_click", "refesh", "refesh");
                    refreshHotWords();
                }
            }
            return;
        }

        String keyword = searchInput.getText().toString().trim();
        // An empty or blank query does nothing; a real one goes through addSearchHistory, which
        // records it and then starts the search.
        if (!TextUtils.isEmpty(keyword)) {
            addSearchHistory(keyword);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
