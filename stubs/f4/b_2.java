// Stand-in for play-services-ads' AppOpenAd (not served here), under the obfuscated name the code
// uses: the placeholder app-open ad that AppOpenAd.load hands out.
package f4;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class b_2 extends AppOpenAd {
}
