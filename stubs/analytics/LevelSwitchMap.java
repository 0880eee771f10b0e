// Stand-in for the R8 switch map over the log levels of play-services-measurement (not served):
// levels 1 to 5 are debug, error, warning, info and verbose.
package analytics;
public final class LevelSwitchMap {
    public static final int[] ordinals = {1, 2, 3, 4, 5};
}
