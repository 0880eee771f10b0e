package app.sessions.config;

import android.util.Log;

import qb.t_2;

/**
 * Two-argument suspend block that logs a failed remote-config fetch; its first argument is the
 * error message.
 */
public final class FetchFailureHandler extends vb.g_2 implements bc.p_2 {
    public Object errorMessage;

    public FetchFailureHandler(tb.d_2 completion) {
        super(2, completion);
    }

    @Override
    public final tb.d_2 a(Object value, tb.d_2 completion) {
        FetchFailureHandler handler = new FetchFailureHandler(completion);
        handler.errorMessage = value;
        return handler;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // The casts expect a String message; any other type throws ClassCastException.
        FetchFailureHandler handler = (FetchFailureHandler) a((String) obj, (tb.d_2) obj2);
        t_2 unit = t_2.a;
        handler.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        ub.a_2 coroutineSingletons = ub.a_2.COROUTINE_SUSPENDED;
        a9.a_2.v(obj);
        // It only logs: the failure is neither rethrown nor reported to a caller, and the block
        // completes with unit.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.errorMessage);
        return t_2.a;
    }
}
