// Stand-in for Play Billing's BillingFlowParams.Builder (not served).
package l3;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

public final class c_2 {
    public ArrayList<d_2> G;

    public BillingFlowParams build() {
        if (G == null || G.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new BillingFlowParams(G);
    }
}
