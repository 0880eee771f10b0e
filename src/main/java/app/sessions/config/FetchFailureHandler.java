/*
 * A suspend lambda that logs a failed remote config fetch together with the error message it
 * receives. create stores the first argument as errorMessage in a fresh instance, and invoke runs
 * that instance's body straight away, writing one error line under the SessionConfigFetcher tag.
 */
package app.sessions.config;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class FetchFailureHandler extends vb.SuspendLambda implements Function2 {
    public Object errorMessage;

    public FetchFailureHandler(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchFailureHandler handler = new FetchFailureHandler(completion);
        handler.errorMessage = value;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String or null, otherwise the cast throws
        // ClassCastException, and a null message is logged as the text "null".
        FetchFailureHandler handler = (FetchFailureHandler) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.errorMessage);
        return Unit.INSTANCE;
    }
}
