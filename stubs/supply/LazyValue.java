// Stand-in for a lazy value of play-services-measurement (not served): loaded from its source once, on first use.
package supply;
public class LazyValue {
    private final ValueSource source;
    public final LoadMode mode;
    private boolean loaded;
    private Object value;

    public LazyValue(ValueSource source, LoadMode mode) {
        this.source = source;
        this.mode = mode;
    }

    public synchronized Object get() {
        if (!loaded) {
            value = source.load();
            loaded = true;
        }
        return value;
    }
}
