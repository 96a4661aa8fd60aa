package contract;

/**
 * Level-2 categories.
 */
public interface CategoryPresenter {
    void loadLevel2Categories(String cateId);
}
