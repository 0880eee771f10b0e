// Stand-in for com.google.firebase.Timestamp (Firebase is not served), under the name the code
// uses: a point in time as seconds and nanoseconds since the epoch, kept in a Parcel as well.
package n7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class n_2 implements Parcelable {
    public static final Parcelable.Creator<n_2> CREATOR = new Parcelable.Creator<n_2>() {
        @Override
        public n_2 createFromParcel(Parcel in) {
            return new n_2(in.readLong(), in.readInt());
        }

        @Override
        public n_2[] newArray(int size) {
            return new n_2[size];
        }
    };

    public final long seconds;
    public final int nanoseconds;

    public n_2(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public n_2(Date date) {
        long millis = date.getTime();
        this.seconds = Math.floorDiv(millis, 1000L);
        this.nanoseconds = (int) Math.floorMod(millis, 1000L) * 1_000_000;
    }

    /** The same moment as a Date (toDate). */
    public Date c() {
        return new Date(seconds * 1000L + nanoseconds / 1_000_000);
    }

    public Date toDate() {
        return c();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(seconds);
        dest.writeInt(nanoseconds);
    }
}
