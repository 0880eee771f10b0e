// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served): the product and
// the offer token of the plan to buy.
package l3;

import com.google.android.gms.internal.measurement.n4_2;

public final class d_2 {
    public final m_2 a;
    public final String b;

    public d_2(n4_2 builder) {
        this.a = (m_2) builder.E;
        this.b = (String) builder.F;
    }
}
