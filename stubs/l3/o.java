// Stand-in for Play Billing's PurchasesUpdatedListener (not served).
package l3;

import java.util.List;

public interface o {
    void g(h_2 billingResult, List purchases);
}
