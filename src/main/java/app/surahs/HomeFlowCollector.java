package app.surahs;

import com.selronor.digitalcompass.presentation.fragment.home.HomeViewModel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Variant 0 forwards each collected value to the view model's _city and any other variant to _country,
 * without casting or filtering.
 */
public final class HomeFlowCollector implements FlowCollector {
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeFlowCollector(HomeViewModel homeViewModel, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                this.viewModel._city.setValue(obj);
                break;
            default:
                this.viewModel._country.setValue(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
