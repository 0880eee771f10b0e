// Stand-in for the Maps SDK's PolylineOptions (play-services-maps is not served): the points,
// colour, width and stroke pattern of a line, sent in a parcel to the map.
package app.mapoptions;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LineOptions implements Parcelable {
    public static final Creator<LineOptions> CREATOR = new Creator<LineOptions>() {
        @Override
        public LineOptions createFromParcel(Parcel in) {
            LineOptions options = new LineOptions();
            in.readTypedList(options.points, LatLng.CREATOR);
            options.color = in.readInt();
            options.width = in.readFloat();
            int size = in.readInt();
            if (size >= 0) {
                List<PatternItemBase> pattern = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Only each item's type crosses the parcel, so every item comes back 20 pixels
                    // long and any type other than a dash becomes a gap, unlike the Maps SDK,
                    // whose pattern items keep their own length.
                    pattern.add(new PatternSegment(in.readInt() == PatternItemBase.DASH ? 0 : 1));
                }
                options.pattern = pattern;
            }
            return options;
        }

        @Override
        public LineOptions[] newArray(int size) {
            return new LineOptions[size];
        }
    };

    public final List<LatLng> points = new ArrayList<>();
    public int color = Color.BLACK;
    public float width = 10f;
    public List<PatternItemBase> pattern;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(points);
        dest.writeInt(color);
        dest.writeFloat(width);
        dest.writeInt(pattern == null ? -1 : pattern.size());
        if (pattern != null) {
            for (PatternItemBase item : pattern) {
                dest.writeInt(item.type);
            }
        }
    }
}
