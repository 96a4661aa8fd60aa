package mvp;

import android.content.Context;

/**
 * Root of every view a presenter attaches to: the activities and fragments.
 */
public interface BaseView {
    Context getContext();

    default Context getViewContext() {
        return getContext();
    }
}
