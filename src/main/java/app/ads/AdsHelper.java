package app.ads;

import android.app.Activity;
import android.content.Context;

import bc.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

import lc.f0_2;

public abstract class AdsHelper {
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static final void loadAd(
            Context context,
            String unitId,
            l_2 onLoad,
            l_2 onFailure
    ) {
        a9.a_2.g(context, "<this>");
        // Each call builds a new request.
        d4.g_2 adRequest = new d4.g_2();
        q4.a_2.load(context, unitId, new d4.h_2(adRequest), new AdLoadCallback(onFailure, onLoad));
    }

    // Starts the Mobile Ads initialization only on the first call
    public static final void initialize(Activity activity) {
        a9.a_2.g(activity, "<this>");
        // getAndSet checks and sets in one atomic step, so concurrent calls start at most one
        // initializer. The flag is never cleared.
        if (initStarted.getAndSet(true)) {
            return;
        }
        b9.c_2.C(a9.a_2.a(f0_2.b), null, new MobileAdsInitializer(activity, null), 3);
    }
}
