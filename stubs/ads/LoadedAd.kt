// Stand-in for play-services-ads' InterstitialAd (not served here), under the name the code uses.
package ads

typealias LoadedAd = com.google.android.gms.ads.interstitial.InterstitialAd
