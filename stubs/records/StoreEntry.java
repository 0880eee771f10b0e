// Stand-in for an entry of a settings store, an R8-merged type of the shipped build (no library class of its own).
package records;
public class StoreEntry {
    public final String key;
    public final String name;
    public final Object value;
    public final boolean synced;
    public final Object extra;

    public StoreEntry(String key, String name, Object value, boolean synced, Object extra) {
        this.key = key;
        this.name = name;
        this.value = value;
        this.synced = synced;
        this.extra = extra;
    }
}
