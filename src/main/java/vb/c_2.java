package vb;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.ContinuationInterceptor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends ContinuationImpl {
    /**
     * Transient, so it is not serialized with the object.
     */
    public transient Continuation F;
    public final CoroutineContext E;

    public c_2(Continuation completion) {
        // The context comes from the completion; a null completion gives a null context.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = E;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        // What ContinuationImpl intercepted through the context's ContinuationInterceptor, so that
        // it resumes on the context's dispatcher; itself when the context has no interceptor.
        F = intercepted();
        Continuation intercepted = F;
        // Skipped when the continuation intercepted to itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = getContext();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            CoroutineContext.Element element = context.get(key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            // The interceptor that made the intercepted continuation releases it.
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // Reset on every call, even when nothing was intercepted.
        F = CompletedContinuation.INSTANCE;
    }

    public c_2(Continuation completion, CoroutineContext context) {
        super(completion, context);
        E = context;
    }
}
