// Stand-in for play-services-ads' AdLoader (not served here). No network: loadAd answers on the
// main thread with a placeholder NativeAd, first to the forNativeAd listener, then onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            NativeAd ad = new NativeAd(builder.adListener);
            if (builder.onLoaded != null) builder.onLoaded.onNativeAdLoaded(ad);
            if (builder.adListener != null) builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        /**
         * The context, ad unit id, request and native ad options are all ignored here, unlike
         * play-services-ads, whose loads depend on them.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
