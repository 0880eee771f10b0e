package app.surahs;

import com.selronor.digitalcompass.presentation.fragment.home.HomeViewModel;

import oc.c_2;

import qb.t_2;

import tb.d_2;

/**
 * Variant 0 forwards each collected value to cityState and any other variant to countryState,
 * without casting or filtering.
 */
public final class HomeFlowCollector implements c_2 {
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeFlowCollector(HomeViewModel homeViewModel, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object i(Object obj, d_2 continuation) {
        switch (this.variant) {
            case 0:
                this.viewModel.cityState.g(obj);
                break;
            default:
                this.viewModel.countryState.g(obj);
                break;
        }
        return t_2.a;
    }
}
