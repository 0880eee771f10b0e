package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selronor.digitalcompass.R;

/**
 * View binding for res/layout/activity_permission.xml.
 */
public final class ActivityPermissionBinding {
    public final View root;
    public final Button primaryButton;
    public final Button secondaryButton;

    private ActivityPermissionBinding(View root) {
        this.root = root;
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        return new ActivityPermissionBinding(inflater.inflate(R.layout.activity_permission, null, false));
    }
}
