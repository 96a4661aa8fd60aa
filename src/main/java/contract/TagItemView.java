/*
 * Callbacks of a tag's paged book list: recommendations, a page of books with a refresh flag,
 * error and empty states, the end of data, completion and progress.
 */
package contract;

import com.garsatra.books.bean.CateBookList;
import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Book list of one tag.
 */
public interface TagItemView {
    void showRecommendBooks(List<RecommendBook> recommendBookList);

    void showLoadError();

    void showEmptyView();

    void showBooks(CateBookList cateBookList, boolean isRefresh);

    void onNoMoreData(CateBookList list);

    void onCompleted();

    void onProgress(int progress);
}
