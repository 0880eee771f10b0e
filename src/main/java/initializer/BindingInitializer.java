package initializer;

import com.selronor.digitalcompass.presentation.PermissionActivity;

import databinding.ActivityPermissionBinding;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the permission screen's binding when its lazy holder is first read.
 */
public final class BindingInitializer implements Function0<ActivityPermissionBinding> {
    private final PermissionActivity activity;

    public BindingInitializer(PermissionActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public ActivityPermissionBinding invoke() {
        return ActivityPermissionBinding.inflate(activity.getLayoutInflater());
    }
}
