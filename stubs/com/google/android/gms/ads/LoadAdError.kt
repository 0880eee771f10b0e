// Stand-in for play-services-ads' LoadAdError (not served here): the class is d4.n_2.
package com.google.android.gms.ads

typealias LoadAdError = d4.n_2
