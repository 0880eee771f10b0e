// Stand-in for the Maps SDK's PatternItem (play-services-maps is not served): a dash or a gap of a
// line's stroke pattern.
package app.mapoptions;

public abstract class PatternItemBase {
    public static final int DASH = 0;
    public static final int GAP = 2;
    public final int type;
    public final float length;

    PatternItemBase(int type, float length) {
        this.type = type;
        this.length = length;
    }
}
