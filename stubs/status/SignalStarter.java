// Stand-in for the signal-collection entry of play-services-ads (not served).
package status;
public interface SignalStarter {
    Status startSignalCollection(String query);
}
