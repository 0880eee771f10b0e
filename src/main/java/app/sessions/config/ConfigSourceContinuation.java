/*
 * Resume state for PreferenceUpdater.updateValue. On resume it stores the result, sets the top bit
 * of label and calls updateValue again with null arguments and itself, so that method continues
 * from its saved step.
 */
package app.sessions.config;

public final class ConfigSourceContinuation extends vb.c_2 {
    public Object result;
    public int label;
    public final PreferenceUpdater source;

    public ConfigSourceContinuation(PreferenceUpdater source, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return source.updateValue(null, null, this);
    }
}
