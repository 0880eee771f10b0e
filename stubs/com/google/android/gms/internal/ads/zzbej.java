// Stand-in for play-services-ads' internal boolean flags (not served here), under their shipped
// names: zza and zzb (background initialization) are off.
package com.google.android.gms.internal.ads;

public class zzbej {
    public static final zzbej zza = new zzbej(Boolean.FALSE);
    public static final zzbej zzb = new zzbej(Boolean.FALSE);

    private final Object value;

    public zzbej(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
