// Stand-in for play-services-ads' internal request-configuration parcel (not served here), under
// its obfuscated name.
package l4;

public class j3_2 {
    public j3_2(d4.u_2 configuration) {
    }
}
