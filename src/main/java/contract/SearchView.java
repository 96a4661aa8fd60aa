/*
 * Callbacks of the search screen: hot words, suggestions for typed text, results together with
 * their keyword, and an error.
 */
package contract;

import com.garsatra.books.bean.HotWordsList;
import com.garsatra.books.bean.SearchResultList;
import com.garsatra.books.bean.SearchSuggestList;

/**
 * Search screen.
 */
public interface SearchView {
    void showHotWords(HotWordsList list);

    void showSuggestions(SearchSuggestList list);

    void showSearchResult(SearchResultList list, String keyword);

    void showError();
}
