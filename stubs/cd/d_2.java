// Stand-in for the private and package-private state of OkHttp 3.14's RealConnection that the copied
// Transmitter (cd.i_2) uses: its sockets, whether it takes new exchanges, its completed exchanges,
// the calls holding it and when it went idle.
package cd;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    /** rawSocket and socket. */
    public Socket d;
    public Socket e;
    /** noNewExchanges. */
    public boolean k;
    /** successCount. */
    public int m;
    /** The calls (transmitters) holding this connection. */
    public final List<Reference<i_2>> p = new ArrayList<>();
    /** idleAtNanos. */
    public long q = Long.MAX_VALUE;

    public d_2(Socket rawSocket, Socket socket) {
        this.d = rawSocket;
        this.e = socket;
    }
}
