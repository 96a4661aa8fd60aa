package app.ad;

import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.nativead.NativeAdListener;

/** Shows the manager's native ad in the container once it has loaded. */
public class AdLoadListener extends NativeAdListener {
    public final AdManager adManager;
    public final ViewGroup container;

    public AdLoadListener(AdManager adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        adManager.nativeAd.showAd(container);
    }
}
