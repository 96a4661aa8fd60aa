package contract;

/**
 * Last page of a book.
 */
public interface HotEndBookContract {
    void loadEndBooks();
}
