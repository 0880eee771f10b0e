// Stand-in for a play-services-ads AdListener under the obfuscated name the code uses (not
// served here): the banner's listener, which shows the banner view once loaded and hides it when
// the load fails.
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class e_2 extends AdListener {
    private final View adView;

    public e_2(Activity activity, View adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adView.setVisibility(View.GONE);
    }
}
