// Stand-in for Play Billing's BillingClient with billing overrides for testing (not served); it
// answers as b_2 does.
package l3;

import android.content.Context;

public final class y_2 extends b_2 {
    public y_2(i_2 pendingPurchasesParams, Context context, o purchasesListener) {
        super(pendingPurchasesParams, context, purchasesListener);
    }
}
