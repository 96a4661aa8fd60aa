/*
 * Callbacks of the error and feedback screen: the book-error list, the feedback list, an empty
 * state, and a submission's result or failure.
 */
package contract;

import com.garsatra.books.bean.ErrorList;
import com.garsatra.books.bean.ErrorSubmitResult;

/**
 * Error report and feedback screen.
 */
public interface FeedbackView {
    void showBookErrors(ErrorList list);

    void showFeedbackList(ErrorList list);

    void showEmpty();

    void showSubmitResult(ErrorSubmitResult result);

    void showSubmitFailed();
}
