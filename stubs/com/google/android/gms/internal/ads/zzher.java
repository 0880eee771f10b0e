// Stand-in for the factory type of play-services-ads (not served).
package com.google.android.gms.internal.ads;
public interface zzher extends zzhfj {
}
