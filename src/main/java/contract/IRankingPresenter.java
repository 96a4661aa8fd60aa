package contract;

/**
 * Ranking list screen.
 */
public interface IRankingPresenter {
    void loadRanking();
}
