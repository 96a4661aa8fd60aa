/*
 * Presenter operation that loads the recommendation page's book lists for the given sex value.
 */
package contract;

/**
 * Recommendation page.
 */
public interface HotBookContract {
    void loadBookList(int sex);
}
