// Stand-in for the supplier type of play-services-measurement (not served).
package supply;
public interface LazySupplier {
    Object loadRowsAsMap();
}
