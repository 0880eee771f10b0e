package sensors

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import dialogs.CalibrationDialogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.atan
import kotlin.math.hypot

/** Until LevelActivity compiles: the helper and the calibration dialog as LevelActivity joins them. */
@RunWith(RobolectricTestRunner::class)
class LevelSensorHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val sensorManager = activity.getSystemService(SensorManager::class.java)
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val helper = LevelSensorHelper()
    private var pitch = Float.NaN
    private var roll = Float.NaN

    @Before
    fun setUp() {
        LevelSensorHelper.instance = helper
        helper.listener = object : LevelListener {
            // LevelActivity.valuesUpdated's angles.
            override fun valuesUpdated(x: Float, y: Float, z: Float, oY: Float, oXY: Float) {
                pitch = degrees(x, y, z)
                roll = degrees(y, x, z)
            }
        }
        sensorManager.registerListener(helper, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun send(x: Float, y: Float, z: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, z)).build()
    )

    private fun degrees(a: Float, b: Float, c: Float) = Math.toDegrees(atan(a / hypot(b, c).toDouble())).toFloat()

    private fun click(button: Int) {
        val dialog = Dialog(activity).apply { show() }
        CalibrationDialogListener(activity, dialog, button).onClick(View(activity))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun readingsGiveTheirAnglesAndLevelCountsAsUpright() {
        send(1f, 2f, 9f)
        assertEquals(degrees(1f, 2f, 9f), pitch, 1e-3f)
        assertEquals(degrees(2f, 1f, 9f), roll, 1e-3f)
        assertFalse(helper.isUpright)
        send(0f, 0f, 9.81f)
        assertTrue(helper.isUpright)
    }

    @Test
    fun calibrateTakesTheNextReadingAndResetClearsIt() {
        val prefs = activity.getPreferences(Context.MODE_PRIVATE)
        click(1)
        send(1f, 2f, 9f)
        assertFalse(prefs.contains("pitch.LANDING"))

        click(2)
        send(1f, 2f, 9f)
        assertEquals(degrees(1f, 2f, 9f), prefs.getFloat("pitch.LANDING", 0f), 1e-3f)
        assertEquals(degrees(2f, 1f, 9f), helper.rollCalibration[0], 1e-3f)
        assertEquals(0f, pitch, 1e-3f)
        assertTrue(helper.isUpright)

        // Standing upright keeps its own orientation after calibration.
        click(2)
        send(0.5f, 9.8f, 0f)
        assertEquals(90f, roll, 1e-3f)
        assertTrue(prefs.contains("balance.TOP"))

        click(0)
        assertFalse(prefs.contains("pitch.LANDING") || prefs.contains("balance.TOP"))
        send(1f, 2f, 9f)
        assertEquals(degrees(1f, 2f, 9f), pitch, 1e-3f)
    }
}
