// Stand-in for the status values of play-services-ads (not served).
package status;
public enum Status {
    SUCCESS
}
