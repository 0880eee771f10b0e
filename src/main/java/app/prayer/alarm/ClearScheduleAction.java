package app.prayer.alarm;

import com.selronor.digitalcompass.data.model.TimingSchedule;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import qb.t_2;

/**
 * Publishes the empty schedule to timingLiveData, replacing any timings that observers were
 * showing.
 */
public final class ClearScheduleAction extends vb.g_2 implements bc.p_2 {
    public final PrayersViewModel viewModel;

    public ClearScheduleAction(PrayersViewModel viewModel, tb.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final tb.d_2 a(Object value, tb.d_2 completion) {
        return new ClearScheduleAction(viewModel, completion);
    }

    @Override
    public final Object g(Object coroutineScope, Object obj) {
        ClearScheduleAction action = (ClearScheduleAction) a((lc.w_2) coroutineScope, (tb.d_2) obj);
        t_2 unit = t_2.a;
        action.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        ub.a_2 coroutineSingletons = ub.a_2.COROUTINE_SUSPENDED;
        a9.a_2.v(obj);
        PrayersViewModel viewModel = this.viewModel;
        viewModel.timingLiveData.g(TimingSchedule.EMPTY);
        return t_2.a;
    }
}
