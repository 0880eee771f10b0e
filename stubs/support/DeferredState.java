// Stand-in for the deferred lifecycle helper of Play services dynamic (not served): the delegate once
// created, the actions waiting for it and the saved state.
package support;
import java.util.LinkedList;

import dynamic.PendingAction;

public class DeferredState {
    public DeferredValue value;
    public final LinkedList<PendingAction> pending = new LinkedList<>();
    public Object callback;
}
