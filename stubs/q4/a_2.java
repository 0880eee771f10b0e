// Stand-in for play-services-ads' InterstitialAd (not served here), under the obfuscated name the
// code uses (ads.LoadedAd, adholder.AdHolder and interstitial.AdDialog name it too). No network:
// load answers on the main thread with a placeholder ad.
package q4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class a_2 extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        post(() -> callback.onAdLoaded(new a_2()));
    }
}
