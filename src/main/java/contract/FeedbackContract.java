package contract;

import com.garsatra.books.bean.ErrorSubmitBean;

/**
 * Error report and feedback screen.
 */
public interface FeedbackContract {
    void submitFeedback(ErrorSubmitBean bean);

    void loadFeedbackList();

    void loadErrorList();
}
