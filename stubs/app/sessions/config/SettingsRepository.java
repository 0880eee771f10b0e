// Stand-in for firebase-sessions' SessionsSettings (Firebase is not served): loading refreshes the
// local settings (the manifest's) first and then the remote ones.
package app.sessions.config;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Only load is kept here, without the getters of SessionsSettings that take each value from the
 * local settings first, then the remote ones, then a default.
 */
public final class SettingsRepository {
    public final SessionConfigSource localSettings;
    public final SessionConfigSource remoteSettings;

    public SettingsRepository(SessionConfigSource localSettings, SessionConfigSource remoteSettings) {
        this.localSettings = localSettings;
        this.remoteSettings = remoteSettings;
    }

    public Object load(Continuation completion) {
        SettingsRepositoryContinuation state;
        if (completion instanceof SettingsRepositoryContinuation
                && (((SettingsRepositoryContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (SettingsRepositoryContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SettingsRepositoryContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SettingsRepository repository = this;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.savedRepository = this;
                state.label = 1;
                if (localSettings.refresh(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                repository = state.savedRepository;
                break;
            case 2:
                ResultKt.throwOnFailure(state.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.label = 2;
        if (repository.remoteSettings.refresh(state) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
