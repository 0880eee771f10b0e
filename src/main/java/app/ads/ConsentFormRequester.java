/*
 * Handles the dismissal of a consent form. It logs the form error, if any, as its two values
 * joined by ": ". Then, only when consentInfo.a() returns true, it starts ad initialization and
 * reports true to onConsentGathered. When that check is false, nothing is reported to the
 * callback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import l3.g_2;

import r5.z0_2;

public final class ConsentFormRequester implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1 onConsentGathered;
    public final Activity activity;
    public final z0_2 consentInfo;

    public final void onConsentFormDismissed(g_2 formError) {
        Object[] objArr = new Object[2];
        // When there is no error, both values stay null, so String.format logs the text "null:
        // null".
        objArr[0] = formError != null ? Integer.valueOf(formError.D) : null;
        objArr[1] = formError != null ? formError.E : null;
        String format = String.format("%s: %s", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Log.w("MyApplication1", format);
        if (this.consentInfo.a()) {
            AdsHelper.initialize(this.activity);
            this.onConsentGathered.invoke(Boolean.TRUE);
        }
    }

    public ConsentFormRequester(Activity activity, z0_2 consentInfo, Function1 onConsentGathered) {
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.onConsentGathered = onConsentGathered;
    }
}
