// Stand-in for play-services-ads' LoadAdError (not served here), under the obfuscated name the
// code uses; com.google.android.gms.ads.LoadAdError names it too.
package d4;

public class n_2 extends a_2 {
    public n_2(int code, String message) {
        super(code, message);
    }
}
