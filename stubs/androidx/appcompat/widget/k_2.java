// Stand-in for Play Billing's internal timeout of the owned-purchases query (not served; the code
// names it under this merged holder, kind 8): the listener gets the client's failure result.
package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.u0_2;

import l3.b_2;
import l3.o;

public final class k_2 implements Runnable {
    private final b_2 client;
    private final o listener;

    public k_2(b_2 client, o listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.g(client.h(), u0_2.H);
    }
}
