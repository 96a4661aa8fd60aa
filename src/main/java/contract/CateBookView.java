/*
 * Callbacks of a category's paged book list: recommendations, a page of books with a reset flag,
 * error and empty states, the end of data, load completion and a read-position change.
 */
package contract;

import com.garsatra.books.bean.CateBookList;
import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Book list of one category.
 */
public interface CateBookView {
    void showRecommendBooks(List<RecommendBook> books);

    void showError();

    void showEmptyView();

    void showBooks(CateBookList bookList, boolean reset);

    void showNoMoreData(CateBookList bookList);

    void onLoadFinished();

    void onCountChanged(int readPosition);
}
