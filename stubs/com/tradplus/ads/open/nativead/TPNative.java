// Stand-in for the TradPlus ads SDK (com.tradplus.ads, not served): a native ad that loads at once
// (reported on the main looper) and, once shown into a container, is a plain placeholder view.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TPNative {
    private final Context context;
    private final String adUnitId;
    private final TPAdInfo info = new TPAdInfo();
    private NativeAdListener listener;

    public TPNative(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(new TPAdError("empty ad unit id"));
            } else {
                listener.onAdLoaded(info);
            }
        });
    }

    /** Puts the placeholder into the container and reports the impression. */
    public void showAd(ViewGroup container) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdImpression(info);
    }
}
