package com.selronor.digitalcompass.presentation.fragment.pages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import com.selronor.digitalcompass.data.model.RotationTarget;

public final class CompassViewModel extends ViewModel {
    public final e0_2 compassActive = new e0_2(false);
    public final e0_2 sensorAvailable = new e0_2(false);
    public final e0_2 calibrating = new e0_2(false);
    /**
     * Both rotations start at (0, 0) until the first update.
     */
    public final e0_2 currentRotation = new e0_2(new RotationTarget(0f, 0f));
    public final e0_2 targetRotation =
            new e0_2(new RotationTarget(0f, 0f));

    public final void updateRotation(
            RotationTarget currentRotation_,
            RotationTarget targetRotation_,
            boolean sensorAvailable_
    ) {
        // compassActive follows the sensor flag, while sensorAvailable and calibrating keep their
        // values here.
        compassActive.g(sensorAvailable_);
        currentRotation.g(currentRotation_);
        targetRotation.g(targetRotation_);
    }

    public CompassViewModel() {
        new e0_2("-");
    }
}
