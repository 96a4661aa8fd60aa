package contract;

import com.garsatra.books.bean.CategoryTags;
import com.garsatra.books.bean.Level2CateList;

/**
 * Category screens: the tag page (level 1) and the level-2 list; each shows its own kind.
 */
public interface CategoryView {
    default void showCategories(CategoryTags tags) {
    }

    default void showLevel2Categories(Level2CateList list) {
    }

    void showEmpty();
}
