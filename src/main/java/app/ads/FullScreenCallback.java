/*
 * Handles full-screen events for two kinds of ad, chosen by variant, and casts target to match:
 * OpenApp for variant 0 and PrayersFragment otherwise. For the app open ad, a dismissal or a
 * failed show clears the stored ad and the showing flag and calls loadAd again, and showing the ad
 * sets the flag. For the interstitial, a dismissal or a failed show clears the fragment's ad. An
 * impression sets OpenApp.isAdDisabled, and only a dismissal clears it.
 */
package app.ads;

import android.util.Log;

import com.selronor.digitalcompass.admob.OpenApp;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// variant 0 serves the app open ad of an OpenApp; any other variant the interstitial of a PrayersFragment
public final class FullScreenCallback extends FullScreenContentCallback {
    public final int variant;
    public final Object target;

    public FullScreenCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.d("AppOpen", "Ad dismissed fullscreen content.");
                // If target is not of the class that matches the variant, the cast throws
                // ClassCastException.
                OpenApp openApp = (OpenApp) this.target;
                openApp.appOpenAd = null;
                openApp.isShowingAd = false;
                openApp.loadAd();
                return;
            default:
                PrayersFragment prayerTimesFragment = (PrayersFragment) this.target;
                prayerTimesFragment.interstitialAd = null;
                // Cleared only on dismissal; after a failed show, the flag keeps whatever value it
                // had.
                OpenApp.isAdDisabled = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                Log.d("AppOpen", "Failed to show: " + adError.getMessage());
                OpenApp openApp = (OpenApp) this.target;
                openApp.appOpenAd = null;
                openApp.isShowingAd = false;
                openApp.loadAd();
                return;
            default:
                ((PrayersFragment) this.target).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            // Only variant 1 sets the flag here, while the other handlers treat every non-zero
            // variant as the interstitial.
            case 1:
                OpenApp.isAdDisabled = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.d("AppOpen", "Ad showed fullscreen content.");
                ((OpenApp) this.target).isShowingAd = true;
                return;
            default:
                return;
        }
    }
}
