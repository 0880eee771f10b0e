// Stand-in for a class the code uses in two roles under one obfuscated name: Play Billing's
// BillingFlowParams.Builder (G, build(); not served) and OkHttp 3.14's Exchange as the copied
// Transmitter (cd.i_2) uses it (OkHttp is served, but the codec field (I) is package-private
// there), and its connection (f()) is a cd.d_2 here.
package l3;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

public final class c_2 {
    public ArrayList<BillingFlowParams.ProductDetailsParams> G;

    /** codec, an okhttp3.internal.http.ExchangeCodec. */
    public final Object I;
    private final cd.d_2 connection;

    public c_2() {
        this(null, null);
    }

    public c_2(cd.d_2 connection, Object codec) {
        this.connection = connection;
        this.I = codec;
    }

    public BillingFlowParams build() {
        if (G == null || G.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new BillingFlowParams(G);
    }

    /** connection(). */
    public cd.d_2 f() {
        return connection;
    }
}
