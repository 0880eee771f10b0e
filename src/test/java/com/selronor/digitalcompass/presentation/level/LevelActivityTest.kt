/*
 * Runs LevelActivity under Robolectric with an accelerometer registered on the shadow
 * SensorManager. send pushes a reading to the registered listeners and drains the main looper,
 * after which the test reads pitch, roll and flip state from the LevelView's LevelController and
 * counts beeps played by the activity's SoundPool. setUp clears the LevelSensorHelper singleton
 * and fills AppGlobals before each test. start must run before send or level, since it creates the
 * activity and gives the view a 480 x 800 surface.
 */
package com.selronor.digitalcompass.presentation.level

import android.content.Context
import android.graphics.PixelFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.SoundPool
import android.os.Looper
import android.preference.CheckBoxPreference
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.widget.Button
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.core.utils.LevelView
import level.LevelController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import sensors.LevelSensorHelper
import v5.AppGlobals
import kotlin.math.atan
import kotlin.math.hypot

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private lateinit var screen: ActivityController<LevelActivity>
    private lateinit var view: LevelView
    private val level: LevelController get() = view.levelController

    @Before
    fun setUp() {
        // The helper is a static singleton, so clearing it keeps one made in an earlier test,
        // along with its calibration, out of this test.
        LevelSensorHelper.instance = null
        AppGlobals.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        AppGlobals.resources = app.resources
        // Registers the accelerometer so a lookup through the SensorManager finds it.
        shadowOf(sensorManager).addSensor(sensor)
    }

    private fun start() {
        screen = Robolectric.buildActivity(LevelActivity::class.java).setup()
        view = screen.get().findViewById(R.id.main_levelView)
        // Robolectric creates no real surface, so the surface callbacks are called by hand with
        // the shadow's fake holder.
        val holder = shadowOf(view).fakeSurfaceHolder
        view.surfaceCreated(holder)
        view.surfaceChanged(holder, PixelFormat.UNKNOWN, 480, 800)
    }

    private fun send(x: Float, y: Float, z: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, z)).build()
        )
        // Runs whatever the reading queued on the main looper before the test reads the
        // controller.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * atan(a / hypot(b, c)) in degrees. For the reading (1, 2, 9), pitch is atan(1 / 9.22), about
     * 6.19°, and roll is atan(2 / 9.06), about 12.46°.
     */
    private fun degrees(a: Float, b: Float, c: Float) = Math.toDegrees(atan(a / hypot(b, c).toDouble())).toFloat()

    private fun clickCalibrationDialogButton(id: Int) {
        // Opens the calibration dialog through its menu item, then clicks the given button in the
        // most recently shown dialog.
        screen.get().onOptionsItemSelected(RoboMenuItem(R.id.menu_calibrate))
        ShadowDialog.getLatestDialog().findViewById<Button>(id).performClick()
    }

    @Test
    fun readingsReachTheViewAsPitchAndRoll() {
        start()
        send(1f, 2f, 9f)
        assertEquals(degrees(1f, 2f, 9f), level.pitch, 1e-3f)
        assertEquals(degrees(2f, 1f, 9f), level.roll, 1e-3f)
    }

    @Test
    fun calibrationIsStoredReadBackOnResumeAndReset() {
        start()
        clickCalibrationDialogButton(R.id.btn_dialog_calibrate)
        // After calibrate, this reading becomes the zero: its pitch is stored under
        // "pitch.LANDING" and the view then shows 0.
        send(1f, 2f, 9f)
        val prefs = screen.get().getPreferences(Context.MODE_PRIVATE)
        assertEquals(degrees(1f, 2f, 9f), prefs.getFloat("pitch.LANDING", 0f), 1e-3f)
        assertEquals(0f, level.pitch, 1e-3f)

        // A fresh helper has only the stored values to go on.
        screen.pause()
        LevelSensorHelper.instance = null
        screen.resume()
        send(1f, 2f, 9f)
        assertEquals(0f, level.pitch, 1e-3f)
        assertEquals(0f, level.roll, 1e-3f)

        clickCalibrationDialogButton(R.id.btn_dialog_reset)
        // Reset removes the stored key, so the same reading shows its raw pitch again.
        assertFalse(prefs.contains("pitch.LANDING"))
        send(1f, 2f, 9f)
        assertEquals(degrees(1f, 2f, 9f), level.pitch, 1e-3f)
    }

    @Test
    fun touchOnTheDisplayFlipsItAndTheFlipOutlivesTheSurface() {
        start()
        // A touch at (0, 0) does not flip the display; one at (240, 400), the middle of the 480 x
        // 800 surface, does.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(level.flipped)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240f, 400f, 0))
        assertTrue(level.flipped)
        // The flip is also recorded in the activity's levelState. The checks below show it
        // survives the surface being destroyed and recreated.
        assertTrue(screen.get().levelState.upsideDown)

        val holder = shadowOf(view).fakeSurfaceHolder
        view.surfaceDestroyed(holder)
        view.surfaceCreated(holder)
        assertTrue(level.flipped)
    }

    @Test
    fun settingsSwitchTheBeepWhichSoundsOnlyWhenLevelAndPastTheRateGap() {
        start()
        // The private soundPool field is fetched by reflection so its shadow can count playbacks
        // of beep1.
        val pool = shadowOf(ReflectionHelpers.getField<SoundPool>(screen.get(), "soundPool"))
        // (0, 0, 9.81) is a level reading, yet nothing plays while sound is off.
        send(0f, 0f, 9.81f)
        assertEquals(0, pool.getResourcePlaybacks(R.raw.beep1).size)

        screen.get().onOptionsItemSelected(RoboMenuItem(R.id.menu_settings))
        // Builds the settings activity from the intent the menu item started, then ticks the sound
        // preference there.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(screen.get()).nextStartedActivity)
        @Suppress("DEPRECATION")
        (settings.setup().get().findPreference(app.getString(R.string.prefKey_enableSound)) as CheckBoxPreference).isChecked = true
        // The test relies on this pause and resume for the activity to pick up the changed
        // setting.
        screen.pause().resume()
        val sentAt = System.currentTimeMillis()
        send(0f, 0f, 9.81f)
        send(0f, 0f, 9.81f)
        // Two readings inside the rate gap (250 ms) beep once; a loaded machine may space them wider.
        val withinGap = System.currentTimeMillis() - sentAt < 250
        assertEquals(if (withinGap) 1 else 2, pool.getResourcePlaybacks(R.raw.beep1).size)
        // 300 ms is past the 250 ms gap, so the next level reading may beep again.
        Thread.sleep(300)
        val before = pool.getResourcePlaybacks(R.raw.beep1).size
        // (1, 0, 9.81) is tilted atan(1 / 9.81), about 5.8°, so it is not level and adds no beep.
        send(1f, 0f, 9.81f)
        assertEquals(before, pool.getResourcePlaybacks(R.raw.beep1).size)
        send(0f, 0f, 9.81f)
        assertEquals(before + 1, pool.getResourcePlaybacks(R.raw.beep1).size)
    }
}
