/*
 * Switches the search screen between history and suggestion modes as the query text changes. Empty
 * text shows history and hides the clear button, both result lists and the empty view. Non-empty
 * text hides history, shows the clear button and may request suggestions. Only onTextChanged acts.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.presenter.SearchPresenter;
import com.garsatra.books.activity.SearchActivity;

/**
 * Search text watcher.
 * Interface: TextWatcher (beforeTextChanged, onTextChanged, afterTextChanged)
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            // 搜索框为空 — 显示搜索历史，隐藏建议列表
            activity.binding.historyLayout.setVisibility(View.VISIBLE);
            activity.binding.clearButton.setVisibility(View.GONE);
            activity.suggestRecycler.setVisibility(View.GONE);
            activity.resultRecycler.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            // 有输入 — 隐藏搜索历史
            activity.binding.historyLayout.setVisibility(View.GONE);
            activity.binding.clearButton.setVisibility(View.VISIBLE);
            // searchPending suppresses the suggestion request for exactly one non-empty change,
            // because it is reset to false right after. An empty change leaves the flag untouched.
            if (!activity.searchPending) {
                // 请求联想建议
                ((SearchPresenter) activity.presenter).searchSuggest(s.toString());
            }
            activity.searchPending = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
