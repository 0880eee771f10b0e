// Stand-in for OkHttp 3.14's Exchange as the copied Transmitter (cd.i_2) uses it: the codec field
// (I) is package-private in OkHttp, and its connection (f()) is a cd.d_2 here.
package l3;

import cd.d_2;

public final class c_2 {
    /** codec, an okhttp3.internal.http.ExchangeCodec. */
    public final Object I;
    private final d_2 connection;

    public c_2(d_2 connection, Object codec) {
        this.connection = connection;
        this.I = codec;
    }

    /** connection(). */
    public d_2 f() {
        return connection;
    }
}
