// Stand-in for the future callback of play-services-ads (not served).
package com.google.android.gms.internal.ads;
public interface zzgcd {
    void zza(Throwable throwable);

    void zzb(Object result);
}
