// Stand-in for play-services-ads' InitializationStatus (not served here): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
