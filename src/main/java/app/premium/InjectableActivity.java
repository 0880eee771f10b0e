package app.premium;

import android.app.Activity;

import androidx.lifecycle.d1_2;

import e.n_2;
import e.o;

public abstract class InjectableActivity extends o implements mb.b_2 {
    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public boolean injected;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        l(new n_2(this, 2));
    }

    @Override
    public final Object c() {
        // Double-checked locking creates the manager at most once. The volatile field keeps other
        // threads from seeing it half-built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final d1_2 e() {
        return ld.b_2.m(this, super.e());
    }
}
