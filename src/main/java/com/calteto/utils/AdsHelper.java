package com.calteto.utils;

/**
 * Decides whether the screens show ads.
 */
public class AdsHelper {

    /**
     * Ads show unless a purchase removes them, and this app holds no purchase: they always show.
     */
    public static boolean shouldShowAds() {
        return true;
    }
}
