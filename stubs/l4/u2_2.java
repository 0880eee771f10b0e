// Stand-in for play-services-ads' internal MobileAds manager (not served here), under the
// obfuscated names app/ads/MobileAdsInitializer uses: a = lock, c = initializing, d = initialized,
// e = settings lock, f = settings manager, g = request configuration. No network: initializing
// only marks the manager ready.
package l4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpa;

import d4.u_2;

public class u2_2 {
    private static final u2_2 instance = new u2_2();

    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingsManager f;
    public final u_2 g = new u_2();

    public static u2_2 d() {
        return instance;
    }

    // Initializes on the calling thread.
    public void b(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    // Creates the settings manager once.
    public void c(Context context) {
        if (f == null) f = new SettingsManager();
    }

    // The stand-in keeps no settings: registering the listener, the adapter creator and the
    // request configuration does nothing.
    public static class SettingsManager {
        public void zzs(t2_2 listener) throws RemoteException {
        }

        public void zzo(zzbpa creator) throws RemoteException {
        }

        public void zzu(j3_2 configuration) throws RemoteException {
        }
    }
}
