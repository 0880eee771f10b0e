package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.ui.AppPreferences;

import java.util.Map;

/** Result of a screen's location request: a grant of either location permission is recorded. */
public final class ResultCallbacks implements ActivityResultCallback<Map<String, Boolean>> {
    public ResultCallbacks(int kind) {
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.TRUE)) {
            AppPreferences.prefs.edit().putBoolean("IS_LOCATION_PERMISSION_GRANTED", true).apply();
        }
    }
}
