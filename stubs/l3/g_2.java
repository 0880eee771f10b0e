// Stand-in for UMP's FormError (not served here), under the obfuscated names the code uses:
// D = error code, E = message.
package l3;

public class g_2 {
    public final int D;
    public final String E;

    public g_2(int errorCode, String message) {
        D = errorCode;
        E = message;
    }
}
