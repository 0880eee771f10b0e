// Stand-in for play-services-ads' FullScreenContentCallback (not served here).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
