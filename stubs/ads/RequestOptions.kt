// Stand-in for play-services-ads' AdRequest.Builder (not served here), under the name the code uses.
package ads

typealias RequestOptions = com.google.android.gms.ads.AdRequest.Builder
