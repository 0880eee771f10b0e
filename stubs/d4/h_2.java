// Stand-in for play-services-ads' AdRequest (not served here), under the obfuscated name the code
// uses: built from its builder (ads.BannerRequest names it too).
package d4;

import com.google.android.gms.ads.AdRequest;

public class h_2 extends AdRequest {
    public h_2(g_2 builder) {
        super(builder);
    }
}
