// Stand-in for Google's User Messaging Platform (UMP; not served here): consent is kept per app
// (r5.z0_2); no consent form is ever required, so the dismissed listener runs at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new r5.z0_2(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
