package vb;

import com.google.android.gms.internal.play_billing.k3_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import tb.h_2;

public abstract class c_2 extends a_2 {
    /**
     * Transient, so it is not serialized with the object.
     */
    public transient tb.d_2 F;
    public final h_2 E;

    public c_2(tb.d_2 completion) {
        // The context comes from the completion; a null completion gives a null context.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public h_2 getContext() {
        h_2 context = E;
        a9.a_2.d(context);
        return context;
    }

    @Override
    public void o() {
        tb.d_2 intercepted = F;
        // Skipped when nothing was intercepted, or when the continuation intercepted to itself.
        if (intercepted != null && intercepted != this) {
            h_2 context = getContext();
            int key = tb.e_2.x;
            tb.f_2 element = context.o(a7.e_2.P);
            a9.a_2.d(element);
            tb.e_2 interceptor = (tb.e_2) element;
            // Any intercepted continuation other than this one must be a qc.g_2, or this cast
            // throws.
            qc.g_2 dispatched = (qc.g_2) intercepted;
            AtomicReferenceFieldUpdater updater;
            // Spin until the state no longer holds the claimed marker.
            do {
                updater = qc.g_2.K;
            } while (updater.get(dispatched) == k3_2.c);
            Object state = updater.get(dispatched);
            lc.h_2 cancellable;
            if (state instanceof lc.h_2) {
                cancellable = (lc.h_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.q();
            }
        }
        // Reset on every call, even when nothing was intercepted.
        F = b_2.D;
    }

    public c_2(tb.d_2 completion, h_2 context) {
        super(completion);
        E = context;
    }
}
