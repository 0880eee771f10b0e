package app.ads;

import kotlin.jvm.functions.Function1;

import d4.n_2;

/**
 * Passes load errors to onFailure, and loaded ads, cast to q4.a_2, to onLoaded.
 */
public final class AdLoadCallback extends q4.b_2 {
    public final Function1 onFailure;
    public final Function1 onLoaded;

    public AdLoadCallback(Function1 onFailure, Function1 onLoaded) {
        this.onFailure = onFailure;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdFailedToLoad(n_2 error) {
        this.onFailure.invoke(error);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        q4.a_2 ad = (q4.a_2) obj;
        this.onLoaded.invoke(ad);
    }
}
