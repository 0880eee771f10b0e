// Stand-in for play-services-ads' AdRequest.Builder (not served here), under the obfuscated
// name the code uses (ads.RequestOptions names it too).
package d4;

import com.google.android.gms.ads.AdRequest;

public class g_2 extends AdRequest.Builder {
}
