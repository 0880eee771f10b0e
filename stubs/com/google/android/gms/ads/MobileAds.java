// Stand-in for play-services-ads' MobileAds (not served here): initializes the stand-in SDK
// through the same manager (l4.u2_2) that app/ads/MobileAdsInitializer drives, then reports.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        l4.u2_2 manager = l4.u2_2.d();
        manager.c(context);
        manager.b(context);
        FullScreenAd.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
