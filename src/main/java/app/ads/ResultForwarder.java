/*
 * Forwards the result of a successful task to a Kotlin function. It also turns a consent info
 * update error into a log line and a false result. For every variant, onSuccess passes obj to
 * callback unchanged. The cases differ only in which class's static field they read first: App for
 * 2, the fragment classes for 3 to 7, and PrayersFragment for every other value.
 */
package app.ads;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.selronor.digitalcompass.di.App;
import com.selronor.digitalcompass.presentation.fragment.QiblaFragment;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;
import com.selronor.digitalcompass.presentation.fragment.pages.ArrowCompassFragment;
import com.selronor.digitalcompass.presentation.fragment.pages.CompassFragment;
import com.selronor.digitalcompass.presentation.fragment.pages.MapFragment;
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Arrays;

public final class ResultForwarder implements OnSuccessListener<Object> {
    public final int variant;
    /**
     * Receives obj on success and Boolean.FALSE after a consent update error; this class never
     * invokes it with true.
     */
    public final Function1 callback;

    public ResultForwarder(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    // Logs the consent error and reports that consent was not gathered
    public final void onConsentInfoUpdateFailed(l3.g_2 formError) {
        // formError must be non-null, because both of its fields are read directly. For example, a
        // D of 3 and an E of "x" log the text "3: x".
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.D), formError.E}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Log.w("MyApplication1", format);
        // false is reported after the log line, whatever values the error carried.
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 1:
                // Throws if callback is null, before obj is forwarded; every case repeats this
                // same check.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 2:
                App app = App.instance;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 3:
                int qiblaValue = QiblaFragment.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 4:
                int homeValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 5:
                float[] arrowMatrix = ArrowCompassFragment.rotationMatrix;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 6:
                float[] compassMatrix = CompassFragment.rotationMatrix;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 7:
                int mapValue = MapFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            // Variant 0, negative values and values above 7 all end up in this case.
            default:
                int prayersValue = PrayersFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
        }
    }
}
