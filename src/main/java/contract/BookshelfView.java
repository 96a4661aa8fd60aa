/*
 * Callbacks through which the bookshelf presenter shows recommended books, the shelf's books, an
 * error, or loading.
 */
package contract;

import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Bookshelf screen.
 */
public interface BookshelfView {
    void showRecommend(List<RecommendBook> recommend);

    void showBooks(List<RecommendBook> books);

    void showError();

    void showLoading();
}
