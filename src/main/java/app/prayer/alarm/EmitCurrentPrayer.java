package app.prayer.alarm;

import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel;
import qb.t_2;

/**
 * Republishes the view model's stored timingSchedule to timingLiveData; no new timings are
 * computed.
 */
public final class EmitCurrentPrayer extends vb.g_2 implements bc.p_2 {
    public final PrayersViewModel viewModel;

    public EmitCurrentPrayer(PrayersViewModel prayersViewModel, tb.d_2 completion) {
        super(2, completion);
        this.viewModel = prayersViewModel;
    }

    @Override
    public final tb.d_2 a(Object value, tb.d_2 completion) {
        return new EmitCurrentPrayer(viewModel, completion);
    }

    @Override
    public final Object g(Object coroutineScope, Object obj) {
        EmitCurrentPrayer action = (EmitCurrentPrayer) a((lc.w_2) coroutineScope, (tb.d_2) obj);
        t_2 unit = t_2.a;
        action.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        ub.a_2 coroutineSingletons = ub.a_2.COROUTINE_SUSPENDED;
        a9.a_2.v(obj);
        PrayersViewModel viewModel = this.viewModel;
        // The field is read when the block runs, not when the block is created.
        viewModel.timingLiveData.g(viewModel.timingSchedule);
        return t_2.a;
    }
}
