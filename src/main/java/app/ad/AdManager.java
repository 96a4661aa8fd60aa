package app.ad;

import android.app.Activity;

import com.tradplus.ads.open.nativead.TPNative;

import app.analytics.AnalyticsHelper;

/**
 * The app's ads: the placements ad_cy_*_show, the reader's current native ad and banner clicks.
 * The ads SDK offers here only banners and native ads, so a placement shows nothing full-screen;
 * its show event is reported.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public TPNative nativeAd;
    public int clickCount;

    public static AdManager getInstance() {
        return instance;
    }

    public void showAd(Activity activity, String placement) {
        reportAdShow(activity, placement);
    }

    public void showAd(Activity activity, boolean flag, String placement) {
        showAd(activity, placement);
    }

    public void reportAdShow(Activity activity, String placement) {
        AnalyticsHelper.reportEvent(placement);
    }

    public void onAdClicked() {
        clickCount++;
    }
}
