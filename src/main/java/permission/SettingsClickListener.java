package permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selronor.digitalcompass.presentation.PermissionActivity;

/**
 * Opens this app's page in the system settings, where the location permission can be allowed.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    private final PermissionActivity activity;

    public SettingsClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
