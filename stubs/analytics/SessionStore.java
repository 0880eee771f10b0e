// Stand-in for the session store of play-services-measurement (not served).
package analytics;
public class SessionStore {
    /** The stand-in has no worker thread of its own, so any thread may use it. */
    public void checkOnThread() {
    }
}
