// Stand-in for the parts of okhttp3.OkHttpClient that the copied Transmitter (cd.i_2) reads: the
// connection pool's delegate (package-private in OkHttp), the event listener its factory hands out,
// and the call timeout in milliseconds.
package zc;

import okhttp3.EventListener;

public final class w_2 {
    public final Pool S;
    public final ListenerFactory I;
    public final int X;

    public w_2(cd.e_2 pool, EventListener listener, int callTimeoutMillis) {
        this.S = new Pool(pool);
        this.I = new ListenerFactory(listener);
        this.X = callTimeoutMillis;
    }

    /** okhttp3.ConnectionPool: D is its delegate. */
    public static final class Pool {
        public final Object D;

        Pool(Object delegate) {
            this.D = delegate;
        }
    }

    /** The event-listener factory: E is the listener it hands out. */
    public static final class ListenerFactory {
        public final Object E;

        ListenerFactory(Object listener) {
            this.E = listener;
        }
    }
}
