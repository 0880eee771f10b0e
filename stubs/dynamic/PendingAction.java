// Stand-in for an action that the deferred lifecycle helper of Play services dynamic (not served) runs once the delegate exists.
package dynamic;
public interface PendingAction {
    void run();
}
