// Stand-in for the API client type of Play services base (not served).
package com.google.android.gms.common.internal;
public abstract class j_2 {
}
