// Stand-in for FirebaseApp (Firebase is not served): the host that components register with as
// lifecycle listeners, which refuses registrations once it has been deleted.
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppHost {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean deleted;

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("AppHost was deleted");
        }
    }
}
