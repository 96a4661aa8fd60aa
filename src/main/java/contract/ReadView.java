/*
 * Reader screen callbacks on top of mvp.BaseView: page setup, shelf status, chapter jumps, title,
 * network errors and the end of a refresh.
 */
package contract;

/**
 * Reader screen.
 */
public interface ReadView extends mvp.BaseView {
    void setupPageLoader();

    void setInShelf(boolean inShelf);

    void skipToChapter(int index, int pagePos);

    void onNetworkError();

    void setTitle(String title);

    void onRefreshDone();
}
