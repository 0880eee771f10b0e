package callback;

import android.Manifest;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.ui.AppPreferences;

import com.selronor.digitalcompass.presentation.PermissionActivity;
import com.selronor.digitalcompass.presentation.main.MainActivity;

import java.util.Map;

/**
 * Result of the location request: a grant is recorded and the app goes on to the main screen; a
 * denial the system will no longer ask about shows the permanently-denied dialog.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final PermissionActivity activity;

    public PermissionResultCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.TRUE)) {
            AppPreferences.prefs.edit().putBoolean("IS_LOCATION_PERMISSION_GRANTED", true).apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            activity.showPermanentlyDeniedDialog();
        }
    }
}
