// Stand-in for the load mode of a lazy value of play-services-measurement (not served).
package supply;
public final class LoadMode {
}
