// Stand-in for the Play services holder of a Handler that DispatchingExecutor posts to (the
// measurement library is not served).
package app.handler;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
