// Stand-in for play-services-ads' AdListener (not served here), under the obfuscated name the
// code uses; com.google.android.gms.ads.AdListener names it too. The loads call it back.
package d4;

public abstract class c_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(n_2 error) {
    }

    public void onAdImpression() {
    }
}
