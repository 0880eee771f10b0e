// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (not served; the code
// names it under this merged holder): E the product details, F the offer token.
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public Object E;
    public Object F;

    public n4_2(Object unused) {
    }
}
