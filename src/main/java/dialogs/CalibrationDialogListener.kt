package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import enums.Orientation
import sensors.LevelSensorHelper
import java.util.Arrays

/**
 * The level's calibration dialog buttons: [button] 0 resets every orientation's calibration,
 * 1 cancels, 2 calibrates the orientation of the next reading. Each closes the dialog.
 * Calibration lives in the activity's preferences under "pitch.", "roll." and "balance." plus
 * the orientation name, where LevelActivity.onResume reads it.
 */
class CalibrationDialogListener(
    private val activity: Activity,
    private val dialog: Dialog,
    private val button: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val helper = LevelSensorHelper.instance
        val prefs = activity.getPreferences(Context.MODE_PRIVATE)
        if (button == 0) {
            val editor = prefs.edit()
            for (orientation in Orientation.values()) {
                editor.remove("pitch." + orientation.name)
                    .remove("roll." + orientation.name)
                    .remove("balance." + orientation.name)
            }
            editor.apply()
            if (helper != null) {
                Arrays.fill(helper.pitchCalibration, 0f)
                Arrays.fill(helper.rollCalibration, 0f)
                Arrays.fill(helper.balanceCalibration, 0f)
            }
        } else if (button == 2 && helper != null) {
            helper.preferences = prefs
            helper.calibrating = true
        }
        dialog.dismiss()
    }
}
