package contract;

import com.garsatra.books.bean.BookInfo;

/**
 * Book detail screen.
 */
public interface BookInfoView {
    void showBookInfo(BookInfo info);
}
