// Stand-in for play-services-ads' AppOpenAd.AppOpenAdLoadCallback (not served here), under the
// obfuscated name the code uses; onAdLoaded gets an f4.b_2.
package f4;

public abstract class a_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(d4.n_2 error) {
    }
}
