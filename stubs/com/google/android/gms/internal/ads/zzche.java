// Stand-in for the context provider of play-services-ads (not served).
package com.google.android.gms.internal.ads;
import android.content.Context;

public class zzche implements zzhfj {
    private final Context context;

    public zzche(Context context) {
        this.context = context;
    }

    @Override
    public Object zzb() {
        return context;
    }
}
