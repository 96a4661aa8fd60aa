// Stand-in for the TradPlus ads SDK (com.tradplus.ads, not served): no ad network, placeholders only.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    /** Nothing to set up: the stand-in's ads are local placeholders. */
    public static void initSdk(Context context, String appId) {
    }
}
