// Stand-in for the load modes of a lazy value of play-services-measurement (not served).
package supply;
public final class LoadModes {
    public static final LoadMode DEFAULT = new LoadMode();
}
