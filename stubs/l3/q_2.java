// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served): a product id and type.
package l3;

public final class q_2 {
    public final String a;
    public final String b;

    public q_2(p_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
