// Stand-in for play-services-ads' internal flag registry (not served here), under its shipped
// name: each flag carries its default, and zza(context) loads nothing more.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbcl {
    public static final zzbcl zzkZ = new zzbcl(Boolean.FALSE);
    /** Whether a failed signal-collection WebView start is retried, and how many times. */
    public static final zzbcl zzjB = new zzbcl(Boolean.TRUE);
    public static final zzbcl zzjC = new zzbcl(3);

    public final Object defaultValue;

    public zzbcl(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void zza(Context context) {
    }
}
