package contract;

import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Book detail presenter.
 */
public interface BookInfoContract {
    void loadBookInfo(String bookId);

    void updateBookshelf(List<RecommendBook> books, boolean readNum);
}
