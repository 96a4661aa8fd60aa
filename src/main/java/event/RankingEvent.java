package event;

/**
 * Posted as "updateRanking": the ranking to load on the page at position.
 */
public class RankingEvent {
    public String rankId;
    public int position;
    public int rankCategory;
    public String rankSort;

    public RankingEvent(String rankId, int position, int rankCategory, String rankSort) {
        this.rankId = rankId;
        this.position = position;
        this.rankCategory = rankCategory;
        this.rankSort = rankSort;
    }
}
