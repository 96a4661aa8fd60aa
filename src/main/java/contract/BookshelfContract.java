/*
 * Presenter operations of the bookshelf: setting, loading and returning its book list, recent-read
 * marking, recommendations, server sync, shelf refresh and uploading book changes.
 */
package contract;

import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Bookshelf presenter.
 */
public interface BookshelfContract {
    void setBooks(List<RecommendBook> books);

    void loadBooks();

    void markRecentRead();

    void loadRecommendations();

    void syncFromServer();

    List<RecommendBook> getBooks();

    void refreshBookshelf();

    void uploadBookUpdates(List<RecommendBook> books, boolean readNum);
}
