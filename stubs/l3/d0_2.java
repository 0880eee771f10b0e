// Stand-in for Play Billing's table of fixed BillingResults (not served).
package l3;

public final class d0_2 {
    public static final h_2 f = new h_2(5, "Invalid product type.");
    public static final h_2 k = new h_2(-1, "Service connection is disconnected.");
}
