// Stand-in for Play Billing's internal call that queries the owned purchases (not served); kind 1
// is that query.
package l3;

import java.util.concurrent.Callable;

public final class s_2 implements Callable<Object> {
    private final b_2 client;
    private final String productType;
    private final o listener;

    public s_2(b_2 client, String productType, o listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.queryPurchases(productType, listener);
        return null;
    }
}
