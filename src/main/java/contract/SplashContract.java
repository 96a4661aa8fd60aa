package contract;

/**
 * Splash screen: global config, ads, device registration.
 */
public interface SplashContract {
    void loadGlobalConfig();

    void loadUninstallAppList();

    void loadAdOrder();

    void registerDevice();
}
