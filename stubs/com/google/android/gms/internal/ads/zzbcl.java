// Stand-in for play-services-ads' internal flag registry (not served here), under its shipped
// name: each flag carries its default, and zza(context) loads nothing more.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbcl {
    public static final zzbcl zzkZ = new zzbcl(Boolean.FALSE);

    public final Object defaultValue;

    public zzbcl(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void zza(Context context) {
    }
}
