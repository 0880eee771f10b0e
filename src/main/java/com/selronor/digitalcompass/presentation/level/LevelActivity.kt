/*
 * Shows a level screen with optional beeps and a banner ad. onCreate sets up the toolbar, loads
 * the banner only on a cellular, Wi-Fi or Ethernet network for non-premium users, keeps the screen
 * on, stores the activity in instance and prepares a one-stream SoundPool. onResume gets or
 * creates the shared LevelSensorHelper, loads per-orientation calibration and registers the helper
 * for the accelerometer; while it listens, the helper holds this activity as listener, and
 * valuesUpdated turns readings into pitch and roll for LevelView and paces the beep. onPause
 * detaches the helper.
 */
package com.selronor.digitalcompass.presentation.level

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.ads.mediation.e_2
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.core.utils.LevelView
import ads.BannerSize
import ads.BannerView
import ads.RequestOptions
import dialogs.CalibrationDialogListener
import enums.EnumIndex
import naming.EnumNames
import app.ui.AppPreferences
import sensors.LevelListener
import sensors.LevelSensorHelper
import v5.AppGlobals
import java.lang.Math.toDegrees
import java.util.Arrays
import kotlin.math.atan
import kotlin.math.hypot
import base.BaseActivity

class LevelActivity : BaseActivity(), LevelListener {
    companion object {
        /**
         * Set in onCreate and read in onResume for system services and preferences; being static,
         * it keeps pointing at the last created LevelActivity.
         */
        @JvmField var instance: LevelActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities returns null, so nc is null and the
        // banner is not loaded.
        val nc = cm.getNetworkCapabilities(cm.activeNetwork)

        var doLoadBanner = false

        // Only the first matching transport is logged; any of the three sets doLoadBanner, while
        // other transports leave it false.
        if (nc != null) {
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.i(
                    "Internet",
                    "NetworkCapabilities.TRANSPORT_CELLULAR"
                )
                doLoadBanner = true
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.i(
                    "Internet",
                    "NetworkCapabilities.TRANSPORT_WIFI"
                )
                doLoadBanner = true
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.i(
                    "Internet",
                    "NetworkCapabilities.TRANSPORT_ETHERNET"
                )
                doLoadBanner = true
            }
        }

        if (doLoadBanner && !AppPreferences.isPremium()) {
            val adFrame = findViewById<FrameLayout>(R.id.banner_footer)

            // The banner gets the standard size, an ad unit ID from resources and a generated view
            // ID before it is added to banner_footer and loaded.
            val mAdView = BannerView(this).also {
                it.setAdSize(BannerSize.STANDARD)
                it.setAdUnitId(getString(R.string.admob_banner_id))
                it.id = View.generateViewId()
            }

            adFrame.addView(mAdView)

            val adRequest = RequestOptions().build()

            mAdView.load(adRequest)

            mAdView.setAdListener(e_2(this, mAdView))
        }

        // Keeps the display on while this window is showing, so the level stays readable without
        // touching the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        instance = this

        levelView = findViewById<LevelView>(R.id.main_levelView)

        // With one stream at most, a beep started while another plays takes its place instead of
        // overlapping.
        soundPool =
            SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()
                ).build()

        // Loading runs in the background; valuesUpdated plays the sound by this ID.
        soundId = soundPool!!.load(this, R.raw.beep1, 1)

        // Beeps per second; 0 or less turns beeping off in valuesUpdated.
        beepRate = resources.getInteger(R.integer.bip_rate)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.level_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // This branch finishes with a fade but does not return, so the method still reports
            // false for it.
            item.itemId == android.R.id.home -> {
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            item.itemId == R.id.menu_calibrate -> {
                // An untitled, cancelable dialog with a transparent window background, so only the
                // layout's own drawing shows.
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(true)

                dialog.setContentView(R.layout.dialog_level_calibrate)

                val reset: Button = dialog.findViewById(R.id.btn_dialog_reset)
                val cancel: Button = dialog.findViewById(R.id.btn_dialog_cancel)
                val calibrate: Button = dialog.findViewById(R.id.btn_dialog_calibrate)

                // The last argument selects which dialog button the listener serves
                reset.setOnClickListener(CalibrationDialogListener(this, dialog, 0))
                cancel.setOnClickListener(CalibrationDialogListener(this, dialog, 1))
                calibrate.setOnClickListener(CalibrationDialogListener(this, dialog, 2))

                dialog.show()

                return true
            }

            item.itemId == R.id.menu_settings -> {
                // Settings can change the sound preference, which onResume reads again on return.
                startActivity(Intent(this, SettingsActivity::class.java))

                return true
            }
        }

        return false
    }

    override fun onDestroy() {
        if (soundPool != null) {
            // Releases the pool and its loaded beep before the base class is destroyed.
            soundPool!!.release()
        }

        super.onDestroy()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onPause() {
        super.onPause()

        // listening guards the unregister, so a second pause without a resume skips it. Errors
        // from unregistering are ignored. The shared helper lets go of this screen until onResume.
        if (sensorHelper!!.listening) {
            sensorHelper!!.listening = false
            sensorHelper!!.listener = null

            try {
                if (sensorHelper!!.sensorManager != null) {
                    // The helper, not this activity, is the registered SensorEventListener, so the
                    // helper is what gets unregistered.
                    sensorHelper!!.sensorManager!!.unregisterListener(sensorHelper)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("Level", "Level resumed")

        // One helper is created lazily and kept in a static field, so its calibration arrays and
        // cached support flag outlive this activity.
        if (LevelSensorHelper.instance == null) {
            LevelSensorHelper.instance = LevelSensorHelper()
        }

        sensorHelper = LevelSensorHelper.instance!!
        // Read on every resume with a default of false, so a change made in settings applies when
        // the user comes back.
        enableSound =
            AppGlobals.preferences.getBoolean(AppGlobals.resources.getString(R.string.prefKey_enableSound), false)

        // Worked out once, on the first resume with instance set, then cached on the helper. With
        // a single sensor type the reduce yields that type's result: true when the accelerometer
        // list is not empty.
        if (sensorHelper!!.supported == null) {
            if (instance != null) {
                sensorHelper!!.sensorManager =
                    instance!!.getSystemService(SENSOR_SERVICE) as SensorManager?

                // Supported only when every required sensor type is present
                sensorHelper!!.supported = listOf(Sensor.TYPE_ACCELEROMETER).stream()
                    .map { x: Int -> sensorHelper!!.sensorManager!!.getSensorList(x).size > 0 }
                    .reduce { first, second -> first && second }.get()
            }
        }

        if (sensorHelper!!.supported!!) {
            sensorHelper!!.calibrating = false

            // Calibration is zeroed, then reloaded for each orientation from keys made of a pitch,
            // roll or balance prefix and the orientation's name; a missing key reads as 0.
            Arrays.fill(sensorHelper!!.pitchCalibration, 0f)
            Arrays.fill(sensorHelper!!.rollCalibration, 0f)
            Arrays.fill(sensorHelper!!.balanceCalibration, 0f)

            // getPreferences uses a preferences file private to this activity class.
            val prefs = instance!!.getPreferences(MODE_PRIVATE)

            for (orientation in EnumIndex.values(5)) {
                sensorHelper!!.pitchCalibration[EnumIndex.ordinal(orientation)] =
                    prefs.getFloat("pitch." + EnumNames.nameOf(orientation), 0f)
                sensorHelper!!.rollCalibration[EnumIndex.ordinal(orientation)] =
                    prefs.getFloat("roll." + EnumNames.nameOf(orientation), 0f)
                sensorHelper!!.balanceCalibration[EnumIndex.ordinal(orientation)] =
                    prefs.getFloat("balance." + EnumNames.nameOf(orientation), 0f)
            }

            sensorHelper!!.sensorManager =
                instance!!.getSystemService(SENSOR_SERVICE) as SensorManager?
            sensorHelper!!.listening = true

            listOf(Sensor.TYPE_ACCELEROMETER).forEach { x: Int ->
                val sensors: List<Sensor> =
                    sensorHelper!!.sensorManager!!.getSensorList(x)

                if (sensors.isNotEmpty()) {
                    // Only the first sensor of the type is registered.
                    val selected = sensors[0]
                    sensorHelper!!.listening =
                        sensorHelper!!.sensorManager!!.registerListener(
                            sensorHelper,
                            selected,
                            SensorManager.SENSOR_DELAY_NORMAL
                        ) && sensorHelper!!.listening
                }
            }

            if (sensorHelper!!.listening) {
                // Attached only after registration succeeded; after a failed start the helper has
                // no screen to update and onPause skips unregistering.
                sensorHelper!!.listener = this
            }
        } else {
            // Unsupported devices get a long toast and no sensor registration.
            Toast.makeText(
                this,
                getText(R.string.not_supported),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun valuesUpdated(
        x: Float,
        y: Float,
        z: Float,
        oY: Float,
        oXY: Float
    ) {
        val zMult = -1

        // Pitch is the angle of x against the y-z plane: x 9.81, y 0, z 0 gives atan of infinity,
        // 90 degrees, while a flat reading of 0, 0, 9.81 gives 0.
        val pitch = toDegrees(atan(x / hypot(y.toDouble(), z.toDouble()))).toFloat()
        // Roll uses y against the x-z plane: x 0, y 4.9, z 8.5 gives atan(0.576), about 30
        // degrees. oY is passed on as the balance value.
        val roll =
            toDegrees(atan(y / hypot(x.toDouble(), zMult * z.toDouble()))).toFloat()

        levelView?.setRollPitchBalance(roll, pitch, oY)

        // A beep needs a positive beepRate, a helper reporting upright and sound enabled in
        // settings.
        if (beepRate > 0 && sensorHelper != null && sensorHelper!!.isUpright) {
            if (enableSound) {
                val timeStampNow = System.currentTimeMillis()

                // The gap is 1000 ms divided as integers by beepRate: at 4 a beep needs more than
                // 250 ms since the last one, at 3 more than 333 ms. lastBeepTime starts at 0, so
                // the first qualifying update beeps at once.
                if (DateUtils.SECOND_IN_MILLIS / beepRate < timeStampNow - lastBeepTime && soundPool != null) {
                    // Full volume on both sides, priority 1, no loop, normal playback rate.
                    soundPool!!.play(soundId, 1f, 1f, 1, 0, 1f)
                    lastBeepTime = timeStampNow
                }
            }
        }
    }

    /** Read and written by LevelView. */
    @JvmField val levelState = LevelState()
    /**
     * Set from the shared helper in each onResume; null before the first resume.
     */
    private var sensorHelper: LevelSensorHelper? = null
    private lateinit var levelView: LevelView
    private var soundPool: SoundPool? = null
    private var enableSound = false
    private var soundId = 0
    private var beepRate = 0
    /**
     * Wall-clock milliseconds of the last beep, used only for pacing.
     */
    private var lastBeepTime: Long = 0
}
