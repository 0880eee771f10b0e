/*
 * Holds the compass screen's state as LiveData. There are three flags (active, sensor available
 * and calibrating), all starting false, and current and target rotations that both start at (0,
 * 0).
 */
package com.selronor.digitalcompass.presentation.fragment.pages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selronor.digitalcompass.data.model.RotationTarget;

public final class CompassViewModel extends ViewModel {
    public final MutableLiveData<Boolean> compassActive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> sensorAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> calibrating = new MutableLiveData<>(false);
    public final MutableLiveData<RotationTarget> currentRotation = new MutableLiveData<>(new RotationTarget(0f, 0f));
    public final MutableLiveData<RotationTarget> targetRotation =
            new MutableLiveData<>(new RotationTarget(0f, 0f));

    public final void updateRotation(
            RotationTarget currentRotation_,
            RotationTarget targetRotation_,
            boolean sensorAvailable_
    ) {
        // compassActive takes the sensor flag, while sensorAvailable and calibrating are left as
        // they were. setValue must be called on the main thread.
        compassActive.setValue(sensorAvailable_);
        currentRotation.setValue(currentRotation_);
        targetRotation.setValue(targetRotation_);
    }

    public CompassViewModel() {
        new MutableLiveData<>("-");
    }
}
