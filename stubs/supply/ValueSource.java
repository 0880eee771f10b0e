// Stand-in for the source of a lazy value of play-services-measurement (not served).
package supply;
public interface ValueSource {
    Object load();
}
