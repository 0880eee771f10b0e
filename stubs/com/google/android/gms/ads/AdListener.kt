// Stand-in for play-services-ads' AdListener (not served here): the class is d4.c_2.
package com.google.android.gms.ads

typealias AdListener = d4.c_2
