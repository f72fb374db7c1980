/*
 * Stand-in for Google Mobile Ads: the ad service is not part of this build.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here, whereas Google Mobile Ads starts its SDK with the given app ID.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
