/*
 * Callbacks of the ranking list screen: the loaded ranking list or an error.
 */
package contract;

import com.garsatra.books.bean.RankingList;

/**
 * Ranking list screen.
 */
public interface RankingView {
    void showRanking(RankingList rankingList);

    void showError();
}
