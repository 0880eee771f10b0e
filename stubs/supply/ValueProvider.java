// Stand-in for a provider of a lazy value of play-services-measurement (not served).
package supply;
public interface ValueProvider extends ValueSource {
}
