// Stand-in for Play Billing's AcknowledgePurchaseParams (not served): the purchase token to acknowledge.
package l3;

public final class a_2 {
    public String D;

    public a_2(int unused) {
    }
}
