/*
 * Callbacks of the splash screen: the loaded global config and the end of startup.
 */
package contract;

import com.garsatra.books.bean.GlobalConfigData;

/**
 * Splash screen.
 */
public interface SplashView {
    void onConfigLoaded(GlobalConfigData data);

    void onStartDone();
}
