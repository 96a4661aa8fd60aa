package callback;

/** Item clicks of the book lists. */
public interface BookshelfActionHandler {
    void onBookClick(int position);

    /** Long press on a book. */
    default void showBookMenu(int position) {
    }

    /** The shelf's add-more cell. */
    default void showCategoryTab() {
    }
}
