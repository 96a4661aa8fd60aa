/*
 * Presenter operations of the book detail screen: loading one book by id and uploading changes to
 * a list of books.
 */
package contract;

import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Book detail presenter.
 */
public interface BookInfoContract {
    void loadBookInfo(String bookId);

    void uploadBookUpdates(List<RecommendBook> books, boolean readNum);
}
