// Stand-in for play-services-ads' MediaContent (not served here); the placeholder ads have none.
package com.google.android.gms.ads;

public interface MediaContent {
}
