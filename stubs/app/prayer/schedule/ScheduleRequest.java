// Stand-in for firebase-sessions' SessionDatastoreImpl (Firebase is not served), under the name the
// code uses: it holds the latest session data read from the store.
package app.prayer.schedule;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduleRequest {
    public final AtomicReference<PrayerRequest> requestRef = new AtomicReference<>();
}
