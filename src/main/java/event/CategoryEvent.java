package event;

/**
 * Posted as "categoryUpdate": the selected minor category and the sort type to reload.
 */
public class CategoryEvent {
    public String minorCategory;
    public String sortType;

    public CategoryEvent(String minorCategory, String sortType) {
        this.minorCategory = minorCategory;
        this.sortType = sortType;
    }
}
