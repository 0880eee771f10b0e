// Stand-in for play-services-ads' AdError (not served here), under the obfuscated name the code
// uses: a = code, b = message.
package d4;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
