/*
 * Receives the result of an app open ad load and writes it into the given OpenApp. On success it
 * stores the ad and its load time; on either outcome it sets isLoading back to false.
 */
package app.ads;

import android.util.Log;

import com.selronor.digitalcompass.admob.OpenApp;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenApp openApp;

    public AppOpenAdListener(OpenApp openApp) {
        this.openApp = openApp;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.openApp.isLoading = false;
        Log.d("AppOpen", "App open ad failed to load.");
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd ad = (AppOpenAd) obj;
        OpenApp openApp = this.openApp;
        openApp.appOpenAd = ad;
        openApp.isLoading = false;
        // Stores the load time in milliseconds since the epoch, as given by Date.getTime.
        openApp.loadTimeMillis = new Date().getTime();
        Log.d("AppOpen", "App open ad loaded.");
    }
}
