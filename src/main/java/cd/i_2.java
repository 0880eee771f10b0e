package cd;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import zc.w_2;
import okhttp3.Call;

/**
 * Tracks a call's current exchange and its hold on a pooled connection, and releases that
 * connection once the call no longer needs it.
 */
public final class i_2 {
    public final w_2 a;
    public final e_2 b;
    public final Call c;

    /** The pooled connection this call currently holds, if any. */
    public d_2 i;

    /** True once the response side of the current exchange is done. */
    public boolean l;

    /** True once the request side of the current exchange is done. */
    public boolean k;

    /** True once no more exchanges are allowed for this call. */
    public boolean o;

    /** The exchange in progress, if any. */
    public l3.c_2 j;

    public c_2 h;

    public boolean n;

    public Request g;

    public boolean m;

    public Object f;

    public final okhttp3.EventListener d;

    public final g_2 e = new g_2(this);

    public i_2(w_2 client, Call route) {
        this.a = client;
        b = (e_2) client.S.D;
        this.c = route;
        d = (okhttp3.EventListener) client.I.E;
        e.timeout(client.X, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels the exchange in progress, or else closes the socket of the connection that is
     * being set up or held.
     */
    public final void a() {
        l3.c_2 codecCopy;
        d_2 releasedConnection;
        // The fields are read under the pool lock, and the cancel or socket close runs only after
        // the lock is released.
        synchronized (b) {
            m = true;
            codecCopy = j;
            c_2 copy = h;
            // A connection still being set up takes priority over the one already held.
            releasedConnection = copy != null ? copy.g : null;
            if (releasedConnection == null) {
                releasedConnection = i;
            }
        }
        // A live exchange is cancelled through its codec, so the socket is closed only when there
        // is no exchange.
        if (codecCopy != null) {
            ((okhttp3.internal.http.ExchangeCodec) codecCopy.I).cancel();
        } else if (releasedConnection != null) {
            okhttp3.internal.Util.closeQuietly(releasedConnection.d);
        }
    }

    /** Clears the current exchange; not allowed once no more exchanges are permitted. */
    public final void b() {
        synchronized (b) {
            if (o) {
                throw new IllegalStateException();
            }
            j = null;
        }
    }

    /**
     * Records that the request and/or response side of the given exchange is done. Once both
     * sides are done, the connection may be released.
     */
    public final IOException c(l3.c_2 expectedCodec, boolean requestDone, boolean responseDone, IOException exception) {
        boolean callEnd = false;

        synchronized (b) {
            // Reports about an exchange that is no longer current are ignored, and the exception
            // is returned unchanged.
            if (expectedCodec != j) {
                return exception;
            }
            if (requestDone) {
                // callEnd is set only when this report flips a side from not done to done, so
                // repeated reports never release twice.
                callEnd = !k;
                k = true;
            }
            if (responseDone) {
                if (!l) {
                    callEnd = true;
                }
                l = true;
            }

            if (k && l && callEnd) {

                // This runs once per exchange, on the report that completes its second side.
                expectedCodec.f().m++;
                j = null;
            } else {
                callEnd = false;
            }
        }

        if (callEnd) {
            exception = d(exception, false);
        }

        return exception;
    }

    /**
     * Releases this call's connection when it may go and, once the call has ended, reports an
     * expired call timeout as an {@link InterruptedIOException}.
     */
    public final IOException d(IOException exception, boolean callEnd) {
        d_2 releasedConnection = null;
        boolean callStart;
        Socket toClose = null;
        synchronized (b) {

            // Ending the call while an exchange is still active is a usage error.
            if (callEnd && j != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }

            if (i != null) {
                releasedConnection = i;

                // The call detaches only when no exchange is active and either the call ended or
                // no more exchanges are allowed.
                if (j == null && (callEnd || o)) {
                    toClose = f();
                }

                // If i is still set, f() did not run, so nothing counts as released.
                if (i != null) {
                    releasedConnection = null;
                }
            }

            // This is true once no more exchanges are allowed and none is in progress.
            callStart = o && j == null;
        }

        okhttp3.internal.Util.closeQuietly(toClose);
        if (releasedConnection != null) {
            d.getClass();
        }

        if (callStart) {
            if (!n && e.exit()) {
                InterruptedIOException ioe = new InterruptedIOException("timeout");
                if (exception != null) {
                    // The original exception is kept as the cause so it is not lost behind the
                    // timeout.
                    ioe.initCause(exception);
                }
                exception = ioe;
            }

            d.getClass();
        }

        return exception;
    }

    /** Allows no more exchanges for this call and releases the connection if possible. */
    public final IOException e(IOException exception) {
        synchronized (b) {
            o = true;
        }

        return d(exception, false);
    }

    /**
     * Detaches this call from its connection. Returns the socket to close when the pool dropped
     * the now idle connection, else null.
     */
    public final Socket f() {
        int index = -1;
        // This finds this call's entry among the references the connection keeps to its calls.
        for (int position = 0, size = i.p.size(); position < size; position++) {
            Reference<?> reference = (Reference<?>) i.p.get(position);
            if (reference.get() == this) {
                index = position;
                break;
            }
        }


        // A call holding the connection must appear in its list, so a missing entry is a broken
        // invariant.
        if (index == -1) throw new IllegalStateException();

        d_2 released = this.i;
        released.p.remove(index);
        this.i = null;

        if (released.p.isEmpty()) {
            // This records when the connection became idle, when its last call leaves.
            released.q = System.nanoTime();
            e_2 connectionPool = this.b;

            connectionPool.getClass();
            boolean shouldCloseSocket;
            // The connection leaves the pool and its socket is returned for closing if k is set or
            // the pool's a is zero.
            if (released.k || connectionPool.a == 0) {
                connectionPool.d.remove(released);
                shouldCloseSocket = true;
            } else {
                // The caller must hold b's monitor, which is this pool, or notifyAll throws
                // IllegalMonitorStateException.
                connectionPool.notifyAll();
                shouldCloseSocket = false;
            }

            if (shouldCloseSocket) {
                return released.e;
            }
        }

        return null;
    }
}
