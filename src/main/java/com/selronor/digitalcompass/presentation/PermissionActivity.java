/*
 * Shows a permission screen with two buttons wired in onCreate and a dialog for permissions that
 * were permanently denied. A launcher asks for several runtime permissions at once and hands the
 * results to a PermissionResultCallback. The view binding is built lazily: the first getValue in
 * onCreate creates it, and every later call returns that same object. The support action bar's
 * show and hide animation is switched on while the screen is resumed and off once it stops.
 */
package com.selronor.digitalcompass.presentation;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import base.BaseActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import callback.PermissionResultCallback;

import com.selronor.digitalcompass.R;

import databinding.ActivityPermissionBinding;

import initializer.BindingInitializer;

import androidx.appcompat.app.ActionBar;

import permission.CancelClickListener;
import permission.PermissionButtonListener;
import permission.SettingsClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PermissionActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    public final ActivityResultLauncher permissionLauncher;
    public final Lazy viewBinding;

    // region Life Cycle

    public PermissionActivity() {
        viewBinding = LazyKt.lazy(new BindingInitializer(this, 9));
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // A result launcher must be registered before the activity reaches the started state, and
        // registering it in the constructor meets that rule.
        permissionLauncher = registerForActivityResult(
                contract,
                new PermissionResultCallback(this, 23)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Lazy lazyBinding = viewBinding;
        ActivityPermissionBinding binding = (ActivityPermissionBinding) lazyBinding.getValue();
        // The layout must be set from the binding before the buttons in that binding are wired.
        setContentView(binding.root);

        binding = (ActivityPermissionBinding) lazyBinding.getValue();
        // Both buttons use one listener class; only the second argument, 0 or 1, tells them apart.
        binding.primaryButton.setOnClickListener(new PermissionButtonListener(this, 0));
        binding = (ActivityPermissionBinding) lazyBinding.getValue();
        binding.secondaryButton.setOnClickListener(new PermissionButtonListener(this, 1));
    }

    // endregion

    // region Permission

    public final void showPermanentlyDeniedDialog() {
        // Cancel runs a CancelClickListener, and Settings runs a SettingsClickListener that is
        // given this activity.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(R.string.allow_permission_text)
                .setMessage(R.string.permanently_denied_message)
                .setNegativeButton(getResources().getString(R.string.cancel), new CancelClickListener())
                .setPositiveButton(getResources().getString(R.string.settings), new SettingsClickListener(this))
                .show();
    }

    // endregion

    @Override
    public final void onResume() {
        super.onResume();
        // getSupportActionBar() may return null, in which case nothing is resumed.
        ActionBar checker = getSupportActionBar();
        if (checker != null) {
            checker.setShowHideAnimationEnabled(true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This mirrors onResume and is likewise skipped when there is no action bar.
        ActionBar checker = getSupportActionBar();
        if (checker != null) {
            checker.setShowHideAnimationEnabled(false);
        }
    }
}
