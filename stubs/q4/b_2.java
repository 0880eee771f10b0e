// Stand-in for play-services-ads' InterstitialAdLoadCallback (not served here), under the
// obfuscated name the code uses; onAdLoaded gets a q4.a_2.
package q4;

public abstract class b_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(d4.n_2 error) {
    }
}
