/*
 * Presenter operations of the search screen: suggestions, results, and hot words by type.
 */
package contract;

/**
 * Search screen.
 */
public interface SearchContract {
    void searchSuggest(String key);

    void searchResult(String key);

    void loadHotWords(int type);
}
