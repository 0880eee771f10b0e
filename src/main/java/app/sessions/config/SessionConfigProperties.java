package app.sessions.config;

public final class SessionConfigProperties {

    /**
     * A single-element array, so code that indexes it expects exactly one entry.
     */
    public static final hc.f_2[] properties = new hc.f_2[]
            { new cc.m_2(SessionConfigProperties.class) };

}
