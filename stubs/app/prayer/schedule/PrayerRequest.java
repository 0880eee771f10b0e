// Stand-in for firebase-sessions' FirebaseSessionsData (Firebase is not served), under the name the
// code uses: the stored session id.
package app.prayer.schedule;

public final class PrayerRequest {
    public final String sessionId;

    public PrayerRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
