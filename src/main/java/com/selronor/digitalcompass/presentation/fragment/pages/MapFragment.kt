/*
 * Rotates a Google Maps camera so the map follows the device heading. onCreate builds the location
 * provider, checks location permission and asks for the last known location. onCreateView inflates
 * the layout and takes the sensor manager. onViewCreated asks the embedded SupportMapFragment for
 * the map, which onMapReady stores. Between onResume and onPause, rotation-vector events reach
 * onSensorChanged, which turns each into an azimuth in degrees and, once that has moved more than
 * one degree, reads the current camera position and moves to the same target, zoom and tilt with
 * the azimuth as bearing.
 */
package com.selronor.digitalcompass.presentation.fragment.pages

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.y_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.selronor.digitalcompass.R
import base.BaseFragment
import callbacks.FragmentCallback
import camera.CameraFactoryHolder
import androidx.core.content.ContextCompat as PermissionCompat
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as PermissionsContract
import bindings.LanguageItemBinding
import location.LocationProvider
import mapcamera.CameraChange
import mapdelegate.MapDelegateProxy
import app.mapapi.MapHandle as MapController
import parcels.ParcelHelper
import permissions.LocationPermissionHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.IObjectWrapper
import support.MapReadyBinder
import support.MapReadyCallback
import app.ads.ResultForwarder
import views.ViewLookup
import kotlin.math.abs

class MapFragment : BaseFragment(3), MapReadyCallback, SensorEventListener {
    private lateinit var binding: LanguageItemBinding

    /**
     * Null until onMapReady runs; onSensorChanged skips the camera read and move while it is still
     * null.
     */
    @JvmField var map: MapController? = null
    /**
     * Public so code outside the fragment can read and set it; starts at latitude and longitude
     * 0,0.
     */
    @JvmField var location: LatLng = LatLng(0.0, 0.0)
    @JvmField val meccaLocation = LatLng(21.422487, 39.826206)
    private lateinit var fusedLocationClient: LocationProvider

    private var sensorManager: SensorManager? = null
    /**
     * Reused 3x3 rotation matrix (9 floats) filled from each rotation-vector event, so no array is
     * allocated per event.
     */
    private val rotationMatrix = FloatArray(9)
    /**
     * Azimuth, pitch and roll in radians as written by SensorManager.getOrientation; only index 0
     * is read.
     */
    private val orientation = FloatArray(3)
    /**
     * Azimuth in degrees at the last camera turn, starting at 0; a new azimuth must differ from it
     * by more than 1 to turn the camera again.
     */
    private var lastAzimuth = INITIAL_VALUE.toFloat()

    /**
     * registerForActivityResult has to run while the fragment is being initialized, hence a field
     * initializer. The per-permission result map is ignored: the callback re-checks the granted
     * state, treats fine or coarse access as enough, and only passes a denial to the shared
     * permission handler.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(PermissionsContract()) { isGranted ->
            if (PermissionCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                PermissionCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

            } else {
                LocationPermissionHandler.INSTANCE.handleMissingPermission()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireActivity()
        // Built here, so the lastLocation call below and any later use depend on onCreate having
        // run first.
        fusedLocationClient = LocationProvider(context)

        val permissionHandler = LocationPermissionHandler.INSTANCE
        // Same fine-or-coarse rule as the launcher callback; when neither is granted the handler
        // is told, but onCreate carries on either way.
        if (PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            PermissionCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            permissionHandler.handleMissingPermission()
        }

        // The last-location request is made whether or not permission was granted; a successful
        // result goes to a FragmentCallback built on this fragment.
        fusedLocationClient.lastLocation.addOnSuccessListener(ResultForwarder(7, FragmentCallback(this, 4)))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // The transit and nextAnim arguments are not used: entering always fades in and leaving
        // always fades out, and this local shadows the parameter.
        val nextAnim: Int = if (enter) {
            android.R.anim.fade_in
        } else {
            android.R.anim.fade_out
        }

        return AnimationUtils.loadAnimation(
            this.context,
            nextAnim
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Holds the inflated root view, not an inflater; attachToRoot is false because the
        // fragment manager adds the view itself.
        val layoutInflater = inflater.inflate(R.layout.fragment_map, container, false)

        // id always holds the ID being looked up, so the exception below names whichever view was
        // missing: banner_footer if the first lookup fails, map if the second does.
        var id = R.id.banner_footer
        val bannerFooter = ViewLookup.findChild(layoutInflater, id) as FrameLayout?
        if (bannerFooter != null) {
            id = R.id.map
            val map = ViewLookup.findChild(layoutInflater, id) as FragmentContainerView?
            if (map != null) {
                binding = LanguageItemBinding(
                    layoutInflater as ConstraintLayout,
                    bannerFooter,
                    map,
                    10,
                    0
                )

                // onResume and onPause reach this through safe calls.
                sensorManager = this.activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                return binding.root
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(layoutInflater.resources.getResourceName(id)))
    }

    override fun onPause() {
        super.onPause()

        // Stops heading events so the camera is not driven after this point. onResume registers
        // the listener again.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Registers for the rotation vector at normal delay each time the fragment resumes; if
        // getDefaultSensor finds no such sensor, registration fails and no heading events arrive.
        sensorManager?.registerListener(
            this,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map lives in a child fragment, so the child fragment manager is searched; map!!
        // below throws if the container holds no SupportMapFragment.
        val map = this.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.")
        val lifecycleHelper = map!!.A0
        val holder = lifecycleHelper.holder
        // With a delegate present, the callback goes out at once as a binder in a one-way
        // transaction with code 12; a RemoteException is rethrown wrapped in y_2.
        if (holder != null) {
            try {
                val delegate = holder.delegate
                val callback = MapReadyBinder(this)
                val data = delegate.obtainData()
                ParcelHelper.writeBinder(data, callback)
                delegate.transactNoReply(12, data)
            } catch (e: RemoteException) {
                throw y_2(e)
            }
        } else {
            // The map is not created yet, so the callback waits until it is
            lifecycleHelper.pendingCallbacks.add(this)
        }
    }

    override fun onMapReady(gMap: MapController) {
        // From here on onSensorChanged can read and move the camera.
        map = gMap
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events and events without a sensor are ignored. Each rotation vector becomes a
        // rotation matrix and then orientation angles; the azimuth is turned from radians into
        // degrees, giving -180 to 180.
        val target = event?.sensor

        if (event != null && target != null) {
            // 11 matches Sensor.TYPE_ROTATION_VECTOR, the type registered in onResume.
            if (event.sensor.type == 11) {
                val values = event.values
                SensorManager.getRotationMatrixFromVector(rotationMatrix, values)
                SensorManager.getOrientation(rotationMatrix, orientation)

                val newAzimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()

                // Compared with the azimuth at the last turn, not the last event, so slow drift
                // adds up: from 10, readings 10.6 and 10.9 are skipped but 11.2 turns the camera.
                // Going from 179 to -179 differs by 358 and also triggers.
                if (abs(newAzimuth - lastAzimuth) > 1) {
                    // Reads the current camera position from the map delegate
                    var cameraPosition: CameraPosition? = null
                    val currentMap = map
                    if (currentMap != null) {
                        try {
                            val delegate = currentMap.mapDelegate as MapDelegateProxy
                            // Transaction code 1 replies with a flag int first; 0 means no
                            // position and leaves cameraPosition null. The reply is recycled
                            // whichever way the flag reads.
                            val reply = delegate.transactWithReply(1, delegate.obtainData())
                            if (reply.readInt() != 0) {
                                cameraPosition = CameraPosition.CREATOR.createFromParcel(reply)
                            }
                            reply.recycle()
                        } catch (e: RemoteException) {
                            throw y_2(e)
                        }
                    }
                    if (cameraPosition != null) {
                        // Keeps the camera's target, zoom and tilt and puts the new azimuth in as
                        // bearing.
                        val cP = CameraPosition(
                            cameraPosition.target,
                            cameraPosition.zoom,
                            cameraPosition.tilt,
                            newAzimuth
                        )
                        val mapToUpdate = map
                        if (mapToUpdate != null) {
                            // Builds a camera update for the rotated position
                            val update: CameraChange
                            try {
                                val factory = CameraFactoryHolder.factoryDelegate
                                // Throws when no camera update factory delegate is held yet,
                                // before any update is built.
                                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                                val data = factory.obtainData()
                                ParcelHelper.writeParcelable(data, cP)
                                // Transaction 7 sends the new position and returns a binder that
                                // is wrapped as the camera update.
                                val reply = factory.transactWithReply(7, data)
                                val wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder())
                                reply.recycle()
                                update = CameraChange(wrapper)
                            } catch (e: RemoteException) {
                                throw y_2(e)
                            }
                            mapToUpdate.updateCamera(update)
                        }
                    }

                    // Stored even when the map or its camera position was missing, so the next
                    // turn waits for another change of more than one degree.
                    lastAzimuth = newAzimuth
                }
            }
        }
    }
}
