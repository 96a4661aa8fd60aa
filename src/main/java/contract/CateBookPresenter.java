package contract;

/**
 * Book list of one category.
 */
public interface CateBookPresenter {
    void loadCateBookList(int sex, String major, String min, String sort, int start, int limit,
            boolean refresh);

    boolean isLoading();
}
