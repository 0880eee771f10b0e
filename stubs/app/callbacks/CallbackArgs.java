// Stand-in for the values the Maps SDK's map-loaded callback carries, as the map page builds
// them: the bounds to fit, the map, and the padding around the bounds in pixels.
package app.callbacks;

public final class CallbackArgs {
    public final Object first;
    public final Object second;
    public final int padding = 100;

    public CallbackArgs(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
