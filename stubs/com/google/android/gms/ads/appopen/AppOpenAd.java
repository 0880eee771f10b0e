// Stand-in for play-services-ads' AppOpenAd (not served here). No network: load answers on the
// main thread with a placeholder ad (f4.b_2).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, f4.a_2 callback) {
        post(() -> callback.onAdLoaded(new f4.b_2()));
    }
}
