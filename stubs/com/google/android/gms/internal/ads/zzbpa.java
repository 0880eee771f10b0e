// Stand-in for play-services-ads' internal mediation adapter creator (not served here), under its
// shipped name; the stand-in has no adapters.
package com.google.android.gms.internal.ads;

public class zzbpa {
}
