package app.sessions.config;

/**
 * Getters return boxed types so that a source can report a missing value as null.
 */
public interface SessionConfigSource {
    Object refresh(tb.d_2 completion);

    Double getSamplingRate();

    kc.a_2 getRestartTimeout();

    Boolean getSessionEnabled();
}
