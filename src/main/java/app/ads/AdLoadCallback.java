package app.ads;

import bc.l_2;

import d4.n_2;

/**
 * Passes load errors to onFailure, and loaded ads, cast to q4.a_2, to onLoaded.
 */
public final class AdLoadCallback extends q4.b_2 {
    public final l_2 onFailure;
    public final l_2 onLoaded;

    public AdLoadCallback(l_2 onFailure, l_2 onLoaded) {
        this.onFailure = onFailure;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdFailedToLoad(n_2 error) {
        this.onFailure.h(error);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        q4.a_2 ad = (q4.a_2) obj;
        this.onLoaded.h(ad);
    }
}
