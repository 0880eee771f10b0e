// Stand-in for the Maps SDK's Dash and Gap, one class as the map page uses it: kind 0 is a dash,
// 1 a gap, each 20 pixels long.
package app.mapoptions;

public final class PatternSegment extends PatternItemBase {
    public PatternSegment(int kind) {
        super(kind == 0 ? DASH : GAP, 20f);
    }
}
