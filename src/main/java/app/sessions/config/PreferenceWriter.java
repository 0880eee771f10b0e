/*
 * A DataStore edit step that writes one preference: a non-null value is set under key, and a null
 * value removes key. The edited preferences are then passed to PreferenceUpdater.applyPreferences
 * with the updater. create copies key, updater and value into a new instance and keeps its
 * MutablePreferences argument as result, and invoke runs that instance's body at once.
 */
package app.sessions.config;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceWriter extends vb.SuspendLambda implements Function2 {
    public Object result;
    public final Object value;
    public final Preferences.Key key;
    public final PreferenceUpdater updater;

    public PreferenceWriter(Preferences.Key key, PreferenceUpdater updater, Object obj, Continuation completion) {
        super(2, completion);
        this.value = obj;
        this.key = key;
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PreferenceWriter preferenceWriter = new PreferenceWriter(this.key, this.updater, this.value, completion);
        preferenceWriter.result = value;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object completion) {
        // The first argument must be MutablePreferences, otherwise this cast throws.
        PreferenceWriter writer = (PreferenceWriter) create((MutablePreferences) mutablePreferences, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.result;
        Preferences.Key k = this.key;
        Object value = this.value;
        // Null acts as the delete signal, so a preference can never be stored as null and is
        // removed instead.
        if (value != null) {
            Intrinsics.checkNotNullParameter(k, "key");
            mutablePreferences.set(k, value);
        } else {
            Intrinsics.checkNotNullParameter(k, "key");
            mutablePreferences.remove(k);
        }
        // applyPreferences runs after the edit, so it sees the key already set or removed.
        PreferenceUpdater.applyPreferences(this.updater, mutablePreferences);
        return Unit.INSTANCE;
    }
}
