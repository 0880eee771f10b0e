// Stand-in for Play Billing's QueryProductDetailsParams (not served): the products to look up.
package l3;

import java.util.List;

public final class r {
    public final List<q_2> a;

    public r(u2.f_2 builder) {
        this.a = builder.E;
    }
}
