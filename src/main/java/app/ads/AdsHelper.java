/*
 * Loads and shows the splash interstitial through the Google Mobile Ads SDK. The static initialize
 * starts SDK setup on a background coroutine, and loadAd sends one interstitial request whose
 * outcome AdLoadCallback routes to the given functions. Each AdsHelper instance holds one loaded
 * ad in interstitialAd, which initializeAds fills and loadInterstitialAd takes. Call initializeAds
 * first: a later loadInterstitialAd without a fresh load finds no ad and runs onDone at once.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selronor.digitalcompass.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class AdsHelper {
    /**
     * Shared by every instance. getAndSet checks and marks in one atomic step, so two threads
     * racing into initialize launch only one initializer.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static final void loadAd(
            Context context,
            String unitId,
            Function1<? super InterstitialAd, Unit> onLoad,
            Function1<? super LoadAdError, Unit> onFailure
    ) {
        // A null context throws here, before any request is built.
        Intrinsics.checkNotNullParameter(context, "<this>");
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Each call builds a fresh, empty AdRequest. The outcome arrives later through the
        // callback, never as a return value.
        InterstitialAd.load(context, unitId, adRequest.build(), new AdLoadCallback(onFailure, onLoad));
    }

    // Starts the Mobile Ads initialization only on the first call
    public static final void initialize(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (initStarted.getAndSet(true)) {
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileAdsInitializer(activity, null));
    }

    public final Activity activity;
    public final Function1<? super Boolean, Unit> onReady;
    /**
     * Null until a load succeeds, and null again once loadInterstitialAd takes the ad.
     */
    public InterstitialAd interstitialAd;

    public AdsHelper(Activity activity, Function1<? super Boolean, Unit> onReady) {
        this.activity = activity;
        this.onReady = onReady;
    }

    // Starts the ads and preloads the splash interstitial; onReady tells whether one is held.
    public final void initializeAds() {
        initialize(activity);
        loadAd(activity, activity.getString(R.string.admob_interstitial_id_splash), ad -> {
            interstitialAd = ad;
            // The ad is stored before onReady(true) runs, so the caller can show it from inside
            // that callback.
            return onReady.invoke(true);
        }, error -> onReady.invoke(false));
    }

    // Shows the held interstitial once and runs onDone when it closes; without one, onDone runs at once.
    public final void loadInterstitialAd(Function0<Unit> onDone) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            onDone.invoke();
            return;
        }
        // Cleared before show, so a second call while the ad is on screen takes the no-ad path
        // instead of showing the same ad twice.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new com.google.ads.mediation.d_2(onDone, activity, 1));
        ad.show(activity);
    }
}
