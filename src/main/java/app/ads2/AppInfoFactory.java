/*
 * Builds an AppInfo on demand from two injected providers. Each zzb call pulls a Context from the
 * first provider and an AdSettings from the second, then constructs a fresh AppInfo, so nothing is
 * cached between calls. Both provider fields are final and set only by the constructor.
 */
package app.ads2;

import android.content.Context;

import app.adconfig.AdSettings;

import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzchs;
import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhfj;

public final class AppInfoFactory implements zzher {
    public final zzhfj contextProvider;
    public final zzhfj settingsProvider;

    public AppInfoFactory(zzche zzcheVar, zzchs zzchsVar) {
        this.contextProvider = zzcheVar;
        this.settingsProvider = zzchsVar;
    }

    @Override
    public final Object zzb() {
        // The casts throw ClassCastException if a provider yields some other type.
        Context context = (Context) this.contextProvider.zzb();
        AdSettings settings = (AdSettings) this.settingsProvider.zzb();
        return new AppInfo(context, settings);
    }
}
