// Stand-in for play-services-ads' internal initialization-status listener (not served here),
// under its obfuscated name.
package l4;

public class t2_2 {
    public t2_2(u2_2 manager) {
    }
}
