package contract;

/**
 * Books of one ranking.
 */
public interface RankingBookContract {
    void loadRankingBooks(String rankType, boolean refresh, int page);
}
