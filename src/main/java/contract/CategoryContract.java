package contract;

/**
 * Level-1 category tags.
 */
public interface CategoryContract {
    void loadCategories();
}
