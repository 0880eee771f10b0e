// Stand-in for play-services-ads' InterstitialAd (not served here); ads.LoadedAd, adholder.AdHolder
// and interstitial.AdDialog name it too. No network: load answers on the main thread with a
// placeholder ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        post(() -> callback.onAdLoaded(new InterstitialAd() {
        }));
    }
}
