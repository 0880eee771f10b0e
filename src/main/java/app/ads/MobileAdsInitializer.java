package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import bc.p_2;

import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbpa;

import d4.u_2;

import l4.j3_2;
import l4.s2_2;
import l4.t2_2;
import l4.u2_2;

import lc.w_2;

import o4.l0_2;

import qb.t_2;

import tb.d_2;

import ub.a_2;

/**
 * Coroutine body that starts the mobile ads manager with the given activity, at most once per
 * manager.
 */
public final class MobileAdsInitializer extends vb.g_2 implements p_2 {
    public final Activity activity;

    public MobileAdsInitializer(Activity activity, d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final d_2 a(Object obj, d_2 continuation) {
        return new MobileAdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Builds a fresh instance bound to the continuation and runs its body right away.
        MobileAdsInitializer initializer = (MobileAdsInitializer) a((w_2) obj, (d_2) obj2);
        t_2 unit = t_2.a;
        initializer.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        a_2 coroutineState = a_2.COROUTINE_SUSPENDED;
        a9.a_2.v(obj);
        Activity currentActivity = this.activity;
        u2_2 manager = u2_2.d();
        // The check and the set happen together under manager.a, so only one caller gets past.
        // Once c or d is set, later calls return early.
        synchronized (manager.a) {
            if (manager.c || manager.d) {
                return t_2.a;
            }
            manager.c = true;
        }
        // This null check runs after c is set. A null activity therefore still leaves the manager
        // marked as started.
        if (currentActivity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.e) {
            try {
                manager.c(currentActivity);
                manager.f.zzs(new t2_2(manager));
                manager.f.zzo(new zzbpa());
                u_2 requestConfiguration = manager.g;
                // The request configuration is pushed only when a and b are not both -1. If that
                // push fails, the error is only logged.
                if (!(requestConfiguration.a == -1 && requestConfiguration.b == -1)) {
                    try {
                        manager.f.zzu(new j3_2(requestConfiguration));
                    } catch (RemoteException e) {
                        l0_2.h("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e2) {
                l0_2.k("MobileAdsSettingManager initialization failed", e2);
            }
            zzbcl.zza(currentActivity);
            // Chooses the thread. Executor a runs it when the zza flag and zzkZ hold. Executor b
            // runs it when the zzb flag and zzkZ hold. Otherwise it runs on the calling thread.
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
        return t_2.a;
    }
}
