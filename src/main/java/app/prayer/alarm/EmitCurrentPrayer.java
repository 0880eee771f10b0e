/*
 * Republishes the view model's stored timingSchedule through timingLiveData, so observers receive
 * the current schedule again. invoke makes a fresh instance bound to the same view model and runs
 * its body synchronously with Unit, with no suspension point.
 */
package app.prayer.alarm;

import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import kotlin.Unit;

public final class EmitCurrentPrayer extends vb.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final PrayersViewModel viewModel;

    public EmitCurrentPrayer(PrayersViewModel prayersViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = prayersViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new EmitCurrentPrayer(viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        EmitCurrentPrayer action = (EmitCurrentPrayer) create(coroutineScope, (kotlin.coroutines.Continuation) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PrayersViewModel viewModel = this.viewModel;
        // The schedule is read when the body runs, not when the lambda was built, so a schedule
        // stored in between is the one emitted.
        viewModel.timingLiveData.setValue(viewModel.timingSchedule);
        return Unit.INSTANCE;
    }
}
