// Stand-in for firebase-sessions' RemoteSettings (Firebase is not served): once the cached settings
// have expired, fetches the settings JSON from settingsUrl (the Firebase settings server can't be
// had, so the URL is a setting) and stores each value through the PreferenceUpdater. A failed
// fetch goes to FetchFailureHandler. Fetches never overlap: they hold fetchInProgress.
package app.sessions.config;

import androidx.datastore.preferences.core.Preferences;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.json.JSONObject;

public final class SessionConfigFetcher implements SessionConfigSource {
    public final PreferenceUpdater cache;
    public final URL settingsUrl;
    public final Mutex fetchInProgress = MutexKt.Mutex(false);
    // Fetched (key, value) pairs not yet stored.
    private final ArrayList<Object[]> pendingWrites = new ArrayList<>();

    public SessionConfigFetcher(PreferenceUpdater cache, URL settingsUrl) {
        this.cache = cache;
        this.settingsUrl = settingsUrl;
    }

    @Override
    public Object refresh(Continuation completion) {
        SessionConfigFetcherContinuation state;
        if (completion instanceof SessionConfigFetcherContinuation
                && (((SessionConfigFetcherContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (SessionConfigFetcherContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SessionConfigFetcherContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            state.savedOwner = this;
            state.mutex = fetchInProgress;
            state.label = 1;
            if (fetchInProgress.lock(null, state) == suspended) {
                return suspended;
            }
            state.result = Unit.INSTANCE;
        }
        boolean holdLock = false;
        try {
            ResultKt.throwOnFailure(state.result);
            if (state.label == 1) {
                // Expiry is checked only after the lock is taken, so every caller waits for a
                // running fetch; firebase-sessions also checks it before locking and returns at
                // once when the cache is fresh and no fetch is running.
                if (!cache.hasCacheExpired()) {
                    return Unit.INSTANCE;
                }
                fetch(state);
                state.label = 2;
            }
            while (!pendingWrites.isEmpty()) {
                Object[] write = pendingWrites.remove(0);
                if (cache.updateValue((Preferences.Key) write[0], write[1], state) == suspended) {
                    holdLock = true;
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        } finally {
            if (!holdLock) {
                state.mutex.unlock(null);
            }
        }
    }

    private void fetch(Continuation state) {
        // Reads the URL on the calling thread and blocks it until done, unlike firebase-sessions,
        // whose settings fetcher runs the request on a background dispatcher.
        try (InputStream in = settingsUrl.openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONObject quality = json.optJSONObject("app_quality");
            if (quality != null && quality.has("sessions_enabled")) {
                pendingWrites.add(new Object[] {PreferenceUpdater.SESSIONS_ENABLED, quality.getBoolean("sessions_enabled")});
            }
            if (quality != null && quality.has("sampling_rate")) {
                pendingWrites.add(new Object[] {PreferenceUpdater.SAMPLING_RATE, quality.getDouble("sampling_rate")});
            }
            if (quality != null && quality.has("session_timeout_seconds")) {
                pendingWrites.add(new Object[] {PreferenceUpdater.RESTART_TIMEOUT, quality.getInt("session_timeout_seconds")});
            }
            if (json.has("cache_duration")) {
                pendingWrites.add(new Object[] {PreferenceUpdater.CACHE_DURATION, json.getInt("cache_duration")});
            }
            pendingWrites.add(new Object[] {PreferenceUpdater.CACHE_UPDATED_TIME, System.currentTimeMillis()});
        } catch (Exception e) {
            new FetchFailureHandler(null).invoke(String.valueOf(e), state);
        }
    }

    @Override
    public Double getSamplingRate() {
        return cache.sessionConfigs.sessionSamplingRate;
    }

    @Override
    public Duration getRestartTimeout() {
        Integer seconds = cache.sessionConfigs.sessionRestartTimeout;
        return seconds == null ? null : Durations.boxedDuration(seconds, DurationUnit.SECONDS);
    }

    @Override
    public Boolean getSessionEnabled() {
        return cache.sessionConfigs.sessionEnabled;
    }
}
