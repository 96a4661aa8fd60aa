/*
 * Presenter operation that loads the level-2 categories under the given category id.
 */
package contract;

/**
 * Level-2 categories.
 */
public interface CategoryLevel2Contract {
    void loadLevel2Categories(String cateId);
}
