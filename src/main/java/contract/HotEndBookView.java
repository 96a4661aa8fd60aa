package contract;

import com.garsatra.books.bean.HotEndBook;

/**
 * Last page of a book.
 */
public interface HotEndBookView {
    void showEndBooks(HotEndBook hotEndBook);

    void showError();
}
