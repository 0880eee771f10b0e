/*
 * Handles the permission screen's two buttons, chosen by kind; any kind other than 0 takes the
 * path that goes on without permission.
 */
package permission;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.selronor.digitalcompass.presentation.PermissionActivity;
import com.selronor.digitalcompass.presentation.main.MainActivity;

/**
 * Kind 0 (primary button) asks for location; kind 1 (secondary button) goes on without it.
 */
public final class PermissionButtonListener implements View.OnClickListener {
    private final PermissionActivity activity;
    private final int kind;

    public PermissionButtonListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Fine and coarse location are requested together in one launch of the activity's
            // permissionLauncher.
            activity.permissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the permission screen from the back stack, so Back from the main
            // screen does not return to it.
            activity.finish();
        }
    }
}
