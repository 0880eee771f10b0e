// Stand-in for the delegate that the deferred lifecycle helper of Play services dynamic (not served) waits for.
package support;
public class DeferredValue {
}
