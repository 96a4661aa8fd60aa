// Stand-in for the TradPlus ads SDK (com.tradplus.ads, not served): what a loaded ad reports.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName = "placeholder";
}
