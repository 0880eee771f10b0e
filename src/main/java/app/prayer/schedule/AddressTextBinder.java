/*
 * Collects values from a Kotlin flow and routes each one by the variant fixed at construction,
 * with target holding the object that variant acts on. Variant 0 stores each emitted PrayerRequest
 * into a ScheduleRequest's requestRef. Variant 1 writes each emitted address string into the Qibla
 * screen's address text, and any other variant writes it into the prayers screen's. emit does the
 * casting and dispatch, and showAddress does the view work for the two text variants.
 */
package app.prayer.schedule;

import android.util.Log;
import android.widget.TextView;

import databinding.FragmentPrayersBinding;
import com.selronor.digitalcompass.databinding.FragmentQiblaBinding;

import com.selronor.digitalcompass.presentation.fragment.QiblaFragment;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AddressTextBinder implements FlowCollector<Object> {
    /**
     * Picks the branch in both emit and showAddress, so it must agree with the runtime type of
     * target.
     */
    public final int variant;
    public final Object target;

    public AddressTextBinder(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                PrayerRequest prayerRequest = (PrayerRequest) obj;
                ((ScheduleRequest) this.target).requestRef.set(prayerRequest);
                return Unit.INSTANCE;
            case 1:
                return showAddress((String) obj);
            default:
                return showAddress((String) obj);
        }
    }

    /**
     * Expects a variant other than 0, since its default branch casts target to PrayersFragment. A
     * missing binding throws UninitializedPropertyAccessException before any text is set.
     */
    public final Unit showAddress(String str) {
        switch (this.variant) {
            case 1:
                Log.d("QiblaFragment", "onViewCreated: address= " + str);
                FragmentQiblaBinding fragmentQiblaBinding = ((QiblaFragment) this.target).binding;
                if (fragmentQiblaBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) fragmentQiblaBinding.addressText).setText(str);
                return Unit.INSTANCE;
            default:
                FragmentPrayersBinding fragmentPrayersBinding = ((PrayersFragment) this.target).binding;
                if (fragmentPrayersBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentPrayersBinding.addressText.setText(str);
                return Unit.INSTANCE;
        }
    }
}
