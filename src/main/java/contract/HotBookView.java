/*
 * Callbacks of the recommendation page: its hot and classic book lists together, or a load
 * failure.
 */
package contract;

import com.garsatra.books.bean.HotBookDetail;

import java.util.List;

/**
 * Recommendation page.
 */
public interface HotBookView {
    void showBooks(List<HotBookDetail> hotBooks, List<HotBookDetail> classicBooks);

    void showLoadFailed();
}
