package app.ads;

import android.util.Log;

import com.selronor.digitalcompass.admob.OpenApp;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;

import d4.m_2;

// variant 0 serves the app open ad of an OpenApp; any other variant the interstitial of a PrayersFragment
public final class FullScreenCallback extends m_2 {
    public final int variant;
    public final Object target;

    public FullScreenCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (this.variant) {
            case 0:
                Log.d("AppOpen", "Ad dismissed fullscreen content.");
                OpenApp openApp = (OpenApp) this.target;
                // Dismissal and a failed show both clear the ad and the showing flag before
                // loadAd. A new ad is then requested immediately.
                openApp.appOpenAd = null;
                openApp.isShowingAd = false;
                openApp.loadAd();
                return;
            default:
                PrayersFragment prayerTimesFragment = (PrayersFragment) this.target;
                prayerTimesFragment.interstitialAd = null;
                // Clears the isAdDisabled flag that c set when this interstitial showed.
                OpenApp.isAdDisabled = false;
                return;
        }
    }

    @Override
    public final void b(d4.a_2 adError) {
        switch (this.variant) {
            case 0:
                Log.d("AppOpen", "Failed to show: " + adError.b);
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
    public final void c() {
        switch (this.variant) {
            case 1:
                // Only variant exactly 1 sets the flag. Variants above 1 use the PrayersFragment
                // branches in a and b but skip this.
                OpenApp.isAdDisabled = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void d() {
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
