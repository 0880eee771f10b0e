package callback;

import android.Manifest;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.ui.AppPreferences;

import com.selronor.digitalcompass.presentation.PermissionActivity;
import com.selronor.digitalcompass.presentation.main.MainActivity;

import java.util.Map;

/**
 * Result of a location request: a grant is recorded. On the permission screen a grant goes on to
 * the main screen, and a denial the system will no longer ask about shows the permanently-denied
 * dialog; a screen's own request (no activity) only records the grant.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final PermissionActivity activity;

    public PermissionResultCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
    }

    public PermissionResultCallback(int kind) {
        this(null, kind);
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.TRUE)) {
            AppPreferences.prefs.edit().putBoolean("IS_LOCATION_PERMISSION_GRANTED", true).apply();
            if (activity != null) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else if (activity != null && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            activity.showPermanentlyDeniedDialog();
        }
    }
}
