// Stand-in for the GMS client of Play services base (not served): hands out its bound service.
package com.google.android.gms.common.internal;
public abstract class f_2 extends j_2 {
    public abstract Object getService();
}
