// Stand-in for the flag singleton of play-services-ads (not served): the same store as l4.t_2.d.c.
package adsconfig;
import l4.t_2;

public final class AdsFlags {
    public static final AdsFlags INSTANCE = new AdsFlags();
    public final t_2.Flags store = t_2.d.c;
}
