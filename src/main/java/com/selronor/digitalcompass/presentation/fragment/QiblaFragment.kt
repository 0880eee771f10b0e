/*
 * Drives the qibla screen. In onCreate it checks for a network transport, requests location
 * permission and hands the last known location to a QiblaCallback through a ResultForwarder. In
 * onViewCreated it shows today's date, binds the schedule and location state from
 * PrayersViewModel, and builds a three-page ViewPager2 with tabs. onAttach has to run first,
 * because the stored context is read by onCreate and onCreateAnimation.
 */
package com.selronor.digitalcompass.presentation.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayoutMediator
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.databinding.FragmentQiblaBinding
import com.selronor.digitalcompass.presentation.fragment.pages.ArrowCompassFragment
import com.selronor.digitalcompass.presentation.fragment.pages.CompassFragment
import com.selronor.digitalcompass.presentation.fragment.pages.MapFragment
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersViewModel
import com.selronor.digitalcompass.presentation.main.MainActivity
import adapter.PagerAdapter
import callbacks.LocationPermissionRequest
import callbacks.QiblaCallback
import java.util.Date
import app.util.setOnClick
import app.util.showNoInternetDialog
import app.prayer.schedule.AddressTextBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ads.ResultForwarder
import base.BaseFragment
import observers.ObserverAdapter
import tabs.TabConfigurator
import utils.PrayerUtils

@AndroidEntryPoint(BaseFragment::class)
class QiblaFragment : Hilt_QiblaFragment(0) {
    // Hilt's view-model factory needs the saved-state extras this fragment version leaves out.
    override fun getDefaultViewModelProviderFactory() = withSavedStateExtras(super.getDefaultViewModelProviderFactory())

    lateinit var binding: FragmentQiblaBinding
    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var viewPager: ViewPager2? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Pages for the pager, cleared and refilled on every onViewCreated so a recreated view does
     * not stack duplicates.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment's removal.
     */
    val viewModel: PrayersViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //checking internet
        activity?.let {
            val manager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Counts as online only when the active network has a cellular, Wi-Fi or Ethernet
            // transport; no active network or no capabilities yields false through the elvis.
            val result = manager.getNetworkCapabilities(manager.activeNetwork)?.let { networkCapabilities ->
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        true
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        true
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        true
                    }

                    else -> false
                }
            } ?: false
            // Only a warning: the rest of onCreate still runs when offline.
            if (!result)
                showNoInternetDialog(it)
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        activity?.let { activity ->
            val startForegroundLocationService = LocationPermissionRequest(this, 0)
            val startLocationServices =
                LocationPermissionRequest(this, 1)

            // The request object built with 0 is used only when neither fine nor coarse location
            // is granted; if either is granted, the one built with 1 is used instead.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                startForegroundLocationService.request()
            } else {
                startLocationServices.request()
            }
        }
        // Runs right after the request call without waiting for its outcome; Play services may
        // report the last known location as null.
        fusedLocationClient.lastLocation
            .addOnSuccessListener(ResultForwarder(3, QiblaCallback(this, 0)))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Ignores transit and nextAnim, so every enter fades in and every exit fades out, whatever
        // the transaction asked for.
        val anim = if (enter) {
            // Fade in animation for fragment entering
            android.R.anim.fade_in
        } else {
            // Fade out animation for fragment exiting
            android.R.anim.fade_out
        }
        return AnimationUtils.loadAnimation(context, anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentQiblaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the qibla item on each resume, for example after back navigation; the ?. skips
        // the update when the menu has no such item.
        MainActivity.bottomNavigationView.menu.findItem(R.id.qiblaFragment)?.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set once per view, so the shown date does not roll over at midnight while the view stays
        // alive.
        binding.tvDate.text = DateFormat.format("EEE, dd MMMM yyyy", Date()).toString()

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed rather
        // than the fragment.
        viewModel.scheduleLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(1, QiblaCallback(this, 1))
        )
        // getVerseOfTheDay must return before locationState is collected, and the collection runs
        // in the view's scope until that view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            getVerseOfTheDay()
            viewModel.locationState.collect(AddressTextBinder(this@QiblaFragment, 1))
        }

        binding.icInfo.setOnClick(QiblaCallback(this, 2))

        viewPager = binding.viewPager
        // PrayerUtils acts as the ViewPager2 page transformer applied to pages as they scroll.
        viewPager?.setPageTransformer(PrayerUtils())

        // Add fragments to the list
        fragments.clear()
        if (fragments.isEmpty()) {
            // Insertion order fixes the pager positions: compass at 0, arrow compass at 1, map at
            // 2.
            fragments.add(CompassFragment())
            fragments.add(ArrowCompassFragment())
            fragments.add(MapFragment())
        }

        // Initialize the adapter
        try {
            // requireActivity() throws IllegalStateException when the fragment is not attached;
            // that is caught and printed, which leaves the pager without an adapter.
            val adapter = PagerAdapter(requireActivity(), fragments)
            viewPager?.adapter = adapter
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        val tabLayout = binding.tabLayout
        val viewpager: ViewPager2 = binding.viewPager
        // attach() needs the pager to already have an adapter, so it has to come after the adapter
        // step; TabConfigurator is called for each position to set up its tab.
        TabLayoutMediator(tabLayout, viewpager, TabConfigurator(13)).attach()
    }

    private suspend fun getVerseOfTheDay() {
    }
}
