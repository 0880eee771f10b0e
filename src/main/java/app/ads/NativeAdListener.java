/*
 * Listens to native ad events and writes the outcome into the static state of one of two holders:
 * AdmobNativeAd for variant 0 and ExitNativeAd for any other value. Each holder gets isLoading
 * cleared on both load and failure, and a failure also clears its stored nativeAd. Only
 * AdmobNativeAd reports results, through its optional onLoadResult function.
 */
package app.ads;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import exitad.ExitNativeAd;

import nativead.AdmobNativeAd;

// variant 0 reports to AdmobNativeAd, any other variant to ExitNativeAd
public final class NativeAdListener extends AdListener {
    public final int variant;

    public NativeAdListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.variant) {
            case 0:
                AdmobNativeAd.nativeAd = null;
                AdmobNativeAd.isLoading = false;
                // onLoadResult may be unset, so it is read once into a local and checked for null
                // before the call.
                Function1 callback = AdmobNativeAd.onLoadResult;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                Log.d("ExitNativeAd", "connected native onAdFailedToLoad!");
                ExitNativeAd.nativeAd = null;
                ExitNativeAd.isLoading = false;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                super.onAdImpression();
                // After an impression, the AdmobNativeAd holder drops its ad, while the
                // ExitNativeAd branch leaves its ad in place.
                AdmobNativeAd.nativeAd = null;
                return;
            default:
                super.onAdImpression();
                Log.d("ExitNativeAd", "connected native onAdImpression!");
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                Log.d("AdmobNativeAd", "admobNativeAd loaded");
                super.onAdLoaded();
                // On success, nativeAd is left as it is, because this listener never assigns an
                // ad.
                AdmobNativeAd.isLoading = false;
                Function1 callback = AdmobNativeAd.onLoadResult;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                return;
            default:
                super.onAdLoaded();
                Log.d("ExitNativeAd", "connected native onAdLoaded!");
                ExitNativeAd.isLoading = false;
        }
    }
}
