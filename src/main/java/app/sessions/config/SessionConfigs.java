/*
 * An immutable value holding session settings: the enabled flag, sampling rate, restart timeout,
 * cache duration and the time the cache was last updated. Every field may be null. equals,
 * hashCode and toString treat null as an ordinary value, so two instances with nulls in the same
 * places are equal.
 */
package app.sessions.config;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs other = (SessionConfigs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals. For the Double
        // rate this means 0.0 differs from -0.0, and NaN equals NaN.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sessionEnabled, other.sessionEnabled)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.sessionSamplingRate, other.sessionSamplingRate)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.sessionRestartTimeout, other.sessionRestartTimeout)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.cacheDuration, other.cacheDuration)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.cacheUpdatedTime, other.cacheUpdatedTime);
    }

    @Override
    public final int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null. With every
        // field null the hash is 0, and int overflow simply wraps.
        int result = sessionEnabled == null ? 0 : sessionEnabled.hashCode();
        Double sessionSamplingRate = this.sessionSamplingRate;
        result = (result * 31) + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode());
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        result = (result * 31) + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode());
        Integer cacheDuration = this.cacheDuration;
        result = (result * 31) + (cacheDuration == null ? 0 : cacheDuration.hashCode());
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        return (result * 31) + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // This gives text such as SessionConfigs(sessionEnabled=true, sessionSamplingRate=1.0,
        // sessionRestartTimeout=null, cacheDuration=null, cacheUpdatedTime=null).
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled
                + ", sessionSamplingRate=" + this.sessionSamplingRate
                + ", sessionRestartTimeout=" + this.sessionRestartTimeout
                + ", cacheDuration=" + this.cacheDuration
                + ", cacheUpdatedTime=" + this.cacheUpdatedTime
                + ")";
    }
}
