// Stand-in for the telemetry request of Play services base (not served): a config version and
// the method invocations it reports, written to a parcel in that order.
package com.google.android.gms.common.internal;
import android.os.Parcel;

import java.util.List;

public class r {
    public final int version;
    public final List<String> invocations;

    public r(int version, List<String> invocations) {
        this.version = version;
        this.invocations = invocations;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeStringList(invocations);
    }
}
