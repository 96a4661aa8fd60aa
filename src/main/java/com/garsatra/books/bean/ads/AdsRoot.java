package com.garsatra.books.bean.ads;

/**
 * Reply to the ad-order request; nothing of it is read.
 */
public class AdsRoot {
    public Object data;
}
