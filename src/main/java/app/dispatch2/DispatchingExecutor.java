package app.dispatch2;

import android.os.Handler;

import androidx.activity.j_2;

import app.handler.HandlerHolder;
import app.measurement.MeasurementHost;

import java.util.concurrent.Executor;

/**
 * Executor whose run target depends on kind, so the same class covers handler posting, executor
 * wrapping and measurement scheduling.
 */
public final class DispatchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * The kind must match the type of obj, because it is cast only later, inside execute.
     */
    public DispatchingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind picks where the command runs: 0 posts to a handler, 1 wraps it for another executor,
    // anything else hands it to the measurement scheduler
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException here, when the
                // first command runs.
                Handler handler = (Handler) ((HandlerHolder) obj).handler;
                handler.post(command);
                return;
            case 1:
                Executor decorated = (Executor) obj;
                decorated.execute(new j_2(command, 19));
                return;
            default:
                ((MeasurementHost) obj).zzl().enqueue(command);
                return;
        }
    }
}
