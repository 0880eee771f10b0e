// Stand-in for a settings store, an R8-merged type of the shipped build (no library class of its own): entries by key.
package store;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import records.StoreEntry;

public class EntryStore {
    public final Map<String, StoreEntry> entries = new ConcurrentHashMap<>();

    public void put(StoreEntry entry) {
        entries.put(entry.key, entry);
    }
}
