/*
 * Runs Google Mobile Ads SDK initialization as the coroutine body that AdsHelper.initialize
 * launches on the IO dispatcher. invoke builds a fresh instance and calls invokeSuspend directly,
 * and the body has no suspension point. Under the manager's lock a, the body returns early if flag
 * c or d is already set; otherwise it sets c, so only one caller goes on. Under lock e, it then
 * configures the manager and runs the final step on one of two executors or on the current thread,
 * depending on flag values.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbpa;

import d4.u_2;

import l4.j3_2;
import l4.s2_2;
import l4.t2_2;
import l4.u2_2;

import kotlin.Unit;

import o4.l0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MobileAdsInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public MobileAdsInitializer(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobileAdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MobileAdsInitializer initializer = (MobileAdsInitializer) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Activity currentActivity = this.activity;
        u2_2 manager = u2_2.d();
        synchronized (manager.a) {
            if (manager.c || manager.d) {
                return Unit.INSTANCE;
            }
            manager.c = true;
        }
        if (currentActivity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.e) {
            try {
                manager.c(currentActivity);
                manager.f.zzs(new t2_2(manager));
                manager.f.zzo(new zzbpa());
                u_2 requestConfiguration = manager.g;
                // The configuration is pushed only when a or b differs from -1; when both are -1,
                // this step is skipped.
                if (!(requestConfiguration.a == -1 && requestConfiguration.b == -1)) {
                    try {
                        manager.f.zzu(new j3_2(requestConfiguration));
                    } catch (RemoteException e) {
                        l0_2.h("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e2) {
                // A RemoteException during setup is only logged, and the code still goes on to the
                // steps below.
                l0_2.k("MobileAdsSettingManager initialization failed", e2);
            }
            zzbcl.zza(currentActivity);
            // When both of these flags are true, the work goes to executor a and the calling
            // thread returns without waiting for it.
            if (((Boolean) zzbej.zza.zze()).booleanValue() && ((Boolean) l4.t_2.d.c.zza(zzbcl.zzkZ)).booleanValue()) {
                l0_2.e("Initializing on bg thread");
                p4.b_2.a.execute(new s2_2(manager, currentActivity, 0));
            } else if (!((Boolean) zzbej.zzb.zze()).booleanValue() || !((Boolean) l4.t_2.d.c.zza(zzbcl.zzkZ)).booleanValue()) {
                l0_2.e("Initializing on calling thread");
                manager.b(currentActivity);
            } else {
                p4.b_2.b.execute(new s2_2(manager, currentActivity, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
