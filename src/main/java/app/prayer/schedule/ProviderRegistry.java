package app.prayer.schedule;

public final class ProviderRegistry {

    public static final hc.f_2[] providers;

    static {
        // Built once when the class loads. It holds exactly one entry, which refers to this class.
        hc.f_2[] entries = new hc.f_2[1];
        cc.m_2 reference = new cc.m_2(ProviderRegistry.class);
        // Null check on the shared instance held by cc.r.
        cc.r.a.getClass();
        entries[0] = reference;
        providers = entries;
    }
}
