// Stand-in for the private state of OkHttp 3.14's RealConnectionPool that the copied Transmitter
// (cd.i_2) uses: how many idle connections it keeps, and its connections.
package cd;

import java.util.ArrayDeque;
import java.util.Deque;

public final class e_2 {
    /** maxIdleConnections. */
    public final int a;
    /** connections. */
    public final Deque<d_2> d = new ArrayDeque<>();

    public e_2(int maxIdleConnections) {
        this.a = maxIdleConnections;
    }
}
