/*
 * Supplies a new DefaultSettings instance on every zzb call, with no shared state.
 */
package app.ads2;

import com.google.android.gms.internal.ads.zzher;

public final class DefaultFactory implements zzher {
    @Override
    public final Object zzb() {
        return new DefaultSettings();
    }
}
