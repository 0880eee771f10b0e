// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (not served).
package l3;

public final class p_2 {
    public String a;
    public String b;
}
