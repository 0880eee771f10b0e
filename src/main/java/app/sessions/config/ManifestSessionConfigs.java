/*
 * Reads session settings from the app's manifest meta-data once, at construction, and serves them
 * as a SessionConfigSource. Each getter returns a value only when its key is present and returns
 * null otherwise, so callers can tell an absent setting from a false or zero one. refresh has
 * nothing to reload and returns Unit at once.
 */
package app.sessions.config;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;

public final class ManifestSessionConfigs implements SessionConfigSource {
    public final Bundle metadata;

    public ManifestSessionConfigs(Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. An app
            // with no meta-data gets Bundle.EMPTY, so the getters need no null check.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.metadata = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable th) {
            // A failed lookup, such as NameNotFoundException, is rethrown unchanged out of the
            // constructor.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object refresh(kotlin.coroutines.Continuation completion) {
        return Unit.INSTANCE;
    }

    @Override
    public final Boolean getSessionEnabled() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Double getSamplingRate() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public final kotlin.time.Duration getRestartTimeout() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The timeout is read as whole seconds, so a stored 1800 becomes a Duration of 30
            // minutes.
            int timeoutSec = bundle.getInt("firebase_sessions_sessions_restart_timeout");
            return Durations.boxedDuration(timeoutSec, kotlin.time.DurationUnit.SECONDS);
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
