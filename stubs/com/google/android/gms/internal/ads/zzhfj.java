// Stand-in for the provider type of play-services-ads (not served).
package com.google.android.gms.internal.ads;
public interface zzhfj {
    Object zzb();
}
