/*
 * A two-argument suspend lambda that clears the prayer screen's timing by setting the view model's
 * timingLiveData to TimingSchedule.EMPTY. invoke builds a fresh copy through create and runs that
 * copy's body at once with Unit, and the body has no suspension point, so the whole change happens
 * inside that call.
 */
package app.prayer.alarm;

import com.selronor.digitalcompass.data.model.TimingSchedule;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import kotlin.Unit;

public final class ClearScheduleAction extends vb.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final PrayersViewModel viewModel;

    public ClearScheduleAction(PrayersViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearScheduleAction(viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // create ignores the scope argument, so only the view model and the continuation are
        // carried into the new copy.
        ClearScheduleAction action = (ClearScheduleAction) create(coroutineScope, (kotlin.coroutines.Continuation) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before the live data is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        PrayersViewModel viewModel = this.viewModel;
        viewModel.timingLiveData.setValue(TimingSchedule.EMPTY);
        return Unit.INSTANCE;
    }
}
