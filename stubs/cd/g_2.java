// Stand-in for OkHttp 3.14's Transmitter call timeout (a private anonymous AsyncTimeout): when the
// call timeout runs out, it cancels the call.
package cd;

import okio.AsyncTimeout;

public final class g_2 extends AsyncTimeout {
    private final i_2 transmitter;

    public g_2(i_2 transmitter) {
        this.transmitter = transmitter;
    }

    @Override
    protected void timedOut() {
        transmitter.a();
    }
}
