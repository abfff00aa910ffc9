/*
 * Reports whether ads should show; the answer is fixed at true.
 */
package com.calteto.utils;

public class AdsHelper {

    /**
     * Ads show unless a purchase removes them, and this app holds no purchase: they always show.
     */
    public static boolean shouldShowAds() {
        return true;
    }
}
