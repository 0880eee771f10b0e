// Stand-in for play-services-ads' internal client singleton (not served here), under its
// obfuscated name: d.c reads the SDK's flags, which here always hold their defaults.
package l4;

import com.google.android.gms.internal.ads.zzbcl;

public class t_2 {
    public static final t_2 d = new t_2();

    public final Flags c = new Flags();

    public static class Flags {
        public Object zza(zzbcl flag) {
            return flag.defaultValue;
        }
    }
}
