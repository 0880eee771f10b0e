/*
 * Adapts the Google Mobile Ads interstitial load callback to two Kotlin function objects. A failed
 * load hands its LoadAdError to onFailure, and a successful load hands the ad, cast to
 * InterstitialAd, to onLoaded.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Passes load errors to onFailure, and loaded ads, cast to InterstitialAd, to onLoaded.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Function1 onFailure;
    public final Function1 onLoaded;

    public AdLoadCallback(Function1 onFailure, Function1 onLoaded) {
        this.onFailure = onFailure;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.onFailure.invoke(error);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // If the object is not an InterstitialAd, the cast throws ClassCastException before
        // onLoaded runs.
        InterstitialAd ad = (InterstitialAd) obj;
        this.onLoaded.invoke(ad);
    }
}
