// Stand-in for play-services-ads' AdRequest (not served here), under the name the code uses.
package ads

typealias BannerRequest = d4.h_2
