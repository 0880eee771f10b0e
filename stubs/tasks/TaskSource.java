// Stand-in for a task completion source, one of Play services tasks (not served under this name): completes once.
package tasks;
public class TaskSource {
    public boolean complete;
    public Object result;

    public void setResult(Object value) {
        if (!trySetResult(value)) throw new IllegalStateException("Task is already complete");
    }

    public synchronized boolean trySetResult(Object value) {
        if (complete) return false;
        complete = true;
        result = value;
        return true;
    }
}
