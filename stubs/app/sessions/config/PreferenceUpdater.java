// Stand-in for firebase-sessions' SettingsCache (Firebase is not served): the session settings
// kept in a preferences DataStore. Each write goes through PreferenceWriter, which hands the stored
// preferences to applyPreferences; they are then the current SessionConfigs.
package app.sessions.config;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PreferenceUpdater {
    public static final Preferences.Key<Boolean> SESSIONS_ENABLED = PreferencesKeys.booleanKey("firebase_sessions_enabled");
    public static final Preferences.Key<Double> SAMPLING_RATE = PreferencesKeys.doubleKey("firebase_sessions_sampling_rate");
    public static final Preferences.Key<Integer> RESTART_TIMEOUT = PreferencesKeys.intKey("firebase_sessions_restart_timeout");
    public static final Preferences.Key<Integer> CACHE_DURATION = PreferencesKeys.intKey("firebase_sessions_cache_duration");
    public static final Preferences.Key<Long> CACHE_UPDATED_TIME = PreferencesKeys.longKey("firebase_sessions_cache_updated_time");

    public final DataStore<Preferences> dataStore;
    public volatile SessionConfigs sessionConfigs = new SessionConfigs(null, null, null, null, null);

    /**
     * Starts from all-null configs and reads nothing from the store, unlike firebase-sessions,
     * whose SettingsCache loads the stored settings when created; here hasCacheExpired stays true
     * until a value is written through updateValue.
     */
    public PreferenceUpdater(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }

    /** Suspends until the value is stored; a null value removes the key. */
    public Object updateValue(Preferences.Key key, Object value, Continuation completion) {
        ConfigSourceContinuation state;
        if (completion instanceof ConfigSourceContinuation
                && (((ConfigSourceContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (ConfigSourceContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ConfigSourceContinuation(this, completion);
        }
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.label = 1;
                Object edited = PreferencesKt.edit(dataStore, new PreferenceWriter(key, this, value, null), state);
                if (edited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return edited;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(state.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public static void applyPreferences(PreferenceUpdater updater, Preferences preferences) {
        updater.sessionConfigs = new SessionConfigs(preferences.get(SESSIONS_ENABLED), preferences.get(SAMPLING_RATE),
                preferences.get(RESTART_TIMEOUT), preferences.get(CACHE_DURATION), preferences.get(CACHE_UPDATED_TIME));
    }

    /** True until a fetch was stored and its cache duration has not yet run out. */
    public boolean hasCacheExpired() {
        SessionConfigs configs = sessionConfigs;
        if (configs.cacheUpdatedTime == null || configs.cacheDuration == null) {
            return true;
        }
        return System.currentTimeMillis() - configs.cacheUpdatedTime >= configs.cacheDuration * 1000L;
    }
}
