// Stand-in for com.google.firebase.sessions.ProcessDetails (Firebase is not served): one running
// process of the app, as the same-uid process list reports it.
package sessions;

public final class ProcessInfo {
    public final boolean isDefaultProcess;
    public final String processName;
    public final int pid;
    public final int importance;

    public ProcessInfo(boolean isDefaultProcess, String processName, int pid, int importance) {
        this.isDefaultProcess = isDefaultProcess;
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
    }
}
