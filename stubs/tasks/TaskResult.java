// Stand-in for a completed task, one of Play services tasks (not served under this name).
package tasks;
public final class TaskResult {
    public final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }
}
