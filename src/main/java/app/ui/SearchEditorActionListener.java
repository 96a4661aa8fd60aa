package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.KeyboardUtils;
import com.garsatra.books.activity.SearchActivity;

/**
 * IME action → search execution.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action is handled; returning false for the others lets the editor's
        // default behaviour run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 收起键盘并按输入内容搜索
            KeyboardUtils.hideSoftInput(activity.searchInput);
            // Leading and trailing spaces are trimmed, so a blank query reaches addSearchHistory as an empty
            // string.
            activity.addSearchHistory(activity.searchInput.getText().toString().trim());
            return true;
        }
        return false;
    }
}
