/*
 * Callbacks of a ranking's book list: a result with a reload flag, load completion, an error, and
 * recommended books.
 */
package contract;

import com.garsatra.books.bean.RankingBookList;
import com.garsatra.books.bean.RecommendBook;

import java.util.List;

/**
 * Books of one ranking.
 */
public interface RankingBookView {
    void showRankingBooks(RankingBookList result, boolean reload);

    void onLoadComplete();

    void showError();

    void showRecommendBooks(List<RecommendBook> result);
}
