/*
 * Reports the reading-screen banner ad's lifecycle to analytics, tagging each event with the ad
 * unit id passed in and the ad source name. It also reveals the banner container once an ad loads.
 * Each override calls the superclass method first.
 */
package app.ui;

import android.view.View;

import com.garsatra.books.activity.ReadActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

import app.ad.AdManager;
import app.analytics.AnalyticsHelper;

public class ReadBannerAdListener extends BannerAdListener {

    public final String adId;
    public final ReadActivity activity;

    public ReadBannerAdListener(ReadActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {
        super.onAdImpression(tpAdInfo);
        AnalyticsHelper.reportEventWithTwoPairs("ad_hf_show", "ad_id", adId, "type", tpAdInfo.adSourceName);
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        super.onAdClicked(tpAdInfo);
        AnalyticsHelper.reportEventWithTwoPairs("ad_hf_click", "ad_id", adId, "type", tpAdInfo.adSourceName);
        // Besides the click report, the shared AdManager is told about the click.
        AdManager.getInstance().onAdClicked();
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        super.onAdLoaded(tpAdInfo);
        AnalyticsHelper.reportEventWithThreePairs("ad_hf_load", "ad_id", adId, "result", "done", "type", tpAdInfo.adSourceName);
        // The banner is made visible only on a successful load; a failed load leaves its
        // visibility unchanged.
        activity.adBanner.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAdLoadFailed(TPAdError tpAdError) {
        super.onAdLoadFailed(tpAdError);
        // Failures share the load event name, with a result of fail- followed by the SDK error
        // message.
        AnalyticsHelper.reportEventWithTwoPairs("ad_hf_load", "ad_id", adId, "result", "fail-" + tpAdError.getErrorMsg());
    }


}
