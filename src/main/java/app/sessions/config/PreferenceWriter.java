package app.sessions.config;

import qb.t_2;

public final class PreferenceWriter extends vb.g_2 implements bc.p_2 {
    public Object result;
    public final Object value;
    public final v0.e_2 key;
    public final PreferenceUpdater updater;

    public PreferenceWriter(v0.e_2 key, PreferenceUpdater updater, Object obj, tb.d_2 completion) {
        super(2, completion);
        this.value = obj;
        this.key = key;
        this.updater = updater;
    }

    @Override
    public final tb.d_2 a(Object value, tb.d_2 completion) {
        // Each invocation gets a fresh block with the same key, value and updater, and the
        // argument becomes the mutable preferences.
        PreferenceWriter preferenceWriter = new PreferenceWriter(this.key, this.updater, this.value, completion);
        preferenceWriter.result = value;
        return preferenceWriter;
    }

    @Override
    public final Object g(Object mutablePreferences, Object completion) {
        PreferenceWriter writer = (PreferenceWriter) a((v0.a_2) mutablePreferences, (tb.d_2) completion);
        t_2 unit = t_2.a;
        writer.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        ub.a_2 coroutineSingletons = ub.a_2.COROUTINE_SUSPENDED;
        a9.a_2.v(obj);
        v0.a_2 mutablePreferences = (v0.a_2) this.result;
        v0.e_2 k = this.key;
        Object value = this.value;
        // A null value means delete: the key is removed instead of being stored.
        if (value != null) {
            a9.a_2.g(k, "key");
            mutablePreferences.c(k, value);
        } else {
            a9.a_2.g(k, "key");
            mutablePreferences.b();
            mutablePreferences.a.remove(k);
        }
        // The updater receives the preferences after either branch, so removals are applied as
        // well as writes.
        PreferenceUpdater.applyPreferences(this.updater, mutablePreferences);
        return t_2.a;
    }
}
