/*
 * A refreshable source of session settings. In ManifestSessionConfigs, each getter returns null
 * when its value is absent.
 */
package app.sessions.config;

public interface SessionConfigSource {
    Object refresh(kotlin.coroutines.Continuation completion);

    Double getSamplingRate();

    kotlin.time.Duration getRestartTimeout();

    Boolean getSessionEnabled();
}
