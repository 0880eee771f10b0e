// Stand-in for UMP's ConsentInformation implementation (not served here), under the obfuscated
// name the code uses (a = canRequestAds). No network: an update answers that consent is not
// required, which is kept in the app's preferences; from then on ads may be requested.
package r5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class z0_2 implements ConsentInformation {
    private final SharedPreferences prefs;

    public z0_2(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    @Override
    public boolean canRequestAds() {
        return prefs.getBoolean("consent_not_required", false);
    }

    public boolean a() {
        return canRequestAds();
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        prefs.edit().putBoolean("consent_not_required", true).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
