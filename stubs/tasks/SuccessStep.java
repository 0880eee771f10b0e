// Stand-in for a success continuation, one of Play services tasks (not served under this name).
package tasks;
public interface SuccessStep {
    TaskResult onAppSettingsReceived(Object appSettings);
}
