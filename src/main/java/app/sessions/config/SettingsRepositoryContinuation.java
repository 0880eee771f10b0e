/*
 * Resume state for SettingsRepository.load. On resume it saves the result, sets the sign bit of
 * label and calls load with itself, so the method continues from the step recorded in label.
 * savedRepository keeps the repository across a suspension.
 */
package app.sessions.config;

public final class SettingsRepositoryContinuation extends vb.c_2 {
    public SettingsRepository savedRepository;
    public Object result;
    public int label;

    public final SettingsRepository repository;

    public SettingsRepositoryContinuation(SettingsRepository settingsRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.load(this);
    }
}
