// Stand-in for the ad settings provider of play-services-ads (not served).
package com.google.android.gms.internal.ads;
import app.adconfig.AdSettings;

public class zzchs implements zzhfj {
    private final AdSettings settings;

    public zzchs(AdSettings settings) {
        this.settings = settings;
    }

    @Override
    public Object zzb() {
        return settings;
    }
}
