// Stand-in for play-services-ads' InterstitialAd (not served here), under the name the code uses.
package interstitial

typealias AdDialog = com.google.android.gms.ads.interstitial.InterstitialAd
