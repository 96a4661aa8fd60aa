package config;

/** The ad unit ids (placeholders: the real ids are kept out of the code). */
public class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public static final AdConfig units = instance;

    public final String bannerPlacementId = "YOUR_TRADPLUS_BANNER_ID";
    public final String nativeUnitId = "YOUR_TRADPLUS_NATIVE_ID";
}
