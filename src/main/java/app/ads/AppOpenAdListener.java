package app.ads;

import android.util.Log;

import com.selronor.digitalcompass.admob.OpenApp;

import d4.n_2;

import java.util.Date;

public final class AppOpenAdListener extends f4.a_2 {
    public final OpenApp openApp;

    public AppOpenAdListener(OpenApp openApp) {
        this.openApp = openApp;
    }

    @Override
    public final void onAdFailedToLoad(n_2 error) {
        // Failure only clears isLoading. Any appOpenAd stored earlier stays in place.
        this.openApp.isLoading = false;
        Log.d("AppOpen", "App open ad failed to load.");
    }

    @Override
    public final void onAdLoaded(Object obj) {
        f4.b_2 ad = (f4.b_2) obj;
        OpenApp openApp = this.openApp;
        openApp.appOpenAd = ad;
        openApp.isLoading = false;
        // Stores the wall-clock epoch milliseconds of this load next to the ad.
        openApp.loadTimeMillis = new Date().getTime();
        Log.d("AppOpen", "App open ad loaded.");
    }
}
