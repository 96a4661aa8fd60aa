package contract;

import com.garsatra.books.bean.GlobalConfigData;

/**
 * Splash screen.
 */
public interface BaseView {
    void onConfigLoaded(GlobalConfigData data);

    void onStartDone();
}
