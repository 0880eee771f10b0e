// Stand-in for the config flags of play-services-measurement (not served): each flag holds its default.
package analytics;
public class Flags {
    /** Session timeout in milliseconds (30 minutes). */
    public static final Flag SCREEN_TIMEOUT = new Flag(30 * 60 * 1000L);

    public long getLong(String appId, Flag flag) {
        return flag.value;
    }

    public static final class Flag {
        public final long value;

        public Flag(long value) {
            this.value = value;
        }
    }
}
