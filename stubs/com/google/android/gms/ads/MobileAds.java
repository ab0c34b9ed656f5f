package com.google.android.gms.ads;

import android.content.Context;

import ui.AdsInitListener;

/**
 * Stand-in for the Google Mobile Ads SDK entry point: initialization has nothing to set up and
 * reports completion at once.
 */
public final class MobileAds {

    /**
     * Reports completion synchronously; the SDK initializes in the background and calls back
     * later.
     */
    public static void a(Context context, AdsInitListener listener) {
        listener.onInitComplete();
    }
}
