/*
 * Shows a prayer-times screen whose views are bound by hand into a FragmentPrayersBinding and
 * filled by observers of PrayersViewModel's LiveData, with each prayer row styled through
 * bindPrayerRow. onAttach must run first because it stores the context that onCreate and later
 * callbacks read, and onCreateView must assign binding before onViewCreated uses it. onCreate asks
 * for location permission through PrayersPermissionRequest and hands the last known fused location
 * to a PrayersCallback. Connectivity is tested by transport type, in onViewCreated to decide
 * whether to load an interstitial for non-premium users and in onResume to show a no-internet
 * dialog. Native ad state lives in NativeAdManager, so showNativeAd reads it and onDestroy
 * releases it.
 */
package com.selronor.digitalcompass.presentation.fragment.prayers

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdsHelper
import app.ads.ResultForwarder
import base.BaseFragment
import bindings.NativeAdLayoutBinding
import app.prayer.alarm.PrayerDateStepListener
import app.prayer.alarm.PrayersCallback
import app.prayer.alarm.PrayersCollectJob
import app.prayer.alarm.PrayersPermissionRequest
import clicks.PrayerClick
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.play_billing.l4_2
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.Prayer
import com.selronor.digitalcompass.data.model.TimingSchedule
import databinding.FragmentPrayersBinding
import date.ParcelableDate
import interstitial.AdDialog
import com.google.android.gms.location.FusedLocationProviderClient as LocationProvider
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import nativeads.NativeAdManager
import app.ui.AppPreferences
import app.util.launchWithDefaults
import app.util.nextPrayer
import app.util.prayerName
import app.util.reparent
import app.util.setOnClick
import app.util.showNoInternetDialog

/**
 * Hilt generates Hilt_PrayersFragment on top of BaseFragment, and the constructor argument 4 is
 * passed to it unchanged.
 */
@AndroidEntryPoint(BaseFragment::class)
class PrayersFragment : Hilt_PrayersFragment(4) {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPrayersBinding
    /**
     * Built in onViewCreated only while an activity is attached, so every use goes through a
     * null-safe call.
     */
    var loadingDialog: Dialog? = null
    /**
     * A new interstitial is requested in onViewCreated only while this is null, and onStart shows
     * it whenever it is set.
     */
    @JvmField
    var interstitialAd: AdDialog? = null
    /**
     * Created lazily on first access and scoped to this fragment, using the factory returned by
     * getDefaultViewModelProviderFactory.
     */
    val viewModel: PrayersViewModel by viewModels()
    /**
     * Stored in onAttach, which runs before onCreate, onCreateAnimation and bindPrayerRow read it.
     */
    private lateinit var context: Context
    @JvmField
    var location: Location? = null
    /**
     * Created in onCreate from the context stored in onAttach.
     */
    lateinit var fusedLocationClient: LocationProvider
    @JvmField
    var prayerRepository: ParcelableDate = l4_2.m()

    /**
     * Passes the default factory through withSavedStateExtras and returns the result, which
     * viewModels() then uses to build PrayersViewModel.
     */
    override fun getDefaultViewModelProviderFactory() = withSavedStateExtras(super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        val coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION

        // The permission check is skipped entirely when no activity is attached.
        activity?.let {
            val requestPermissionLauncher1 = PrayersPermissionRequest(this, 0)
            val requestPermissionLauncher2 = PrayersPermissionRequest(this, 1)

            // Launcher 0 runs only when neither permission is granted. With coarse granted and
            // fine denied, the second check is false, the whole condition is false, and launcher 1
            // runs instead.
            if (ContextCompat.checkSelfPermission(
                    it,
                    fineLocation
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    it,
                    coarseLocation
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher1.perform()
            } else {
                requestPermissionLauncher2.perform()
            }
        }

        // The location request runs whatever the permission outcome. Only success is listened for,
        // and the result reaches PrayersCallback index 2 through ResultForwarder(8, ...).
        @Suppress("MissingPermission")
        val lastLocation = fusedLocationClient.lastLocation
        lastLocation
            .addOnSuccessListener(ResultForwarder(8, PrayersCallback(this, 2)))
    }

    /**
     * transit and nextAnim are ignored, so both entering and leaving always fade.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val anim: Int = if (enter) {
            android.R.anim.fade_in
        } else {
            android.R.anim.fade_out
        }
        return AnimationUtils.loadAnimation(context, anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val root = inflater.inflate(R.layout.fragment_prayers, container, false)

        // Looks up a view the layout must contain and fails with its resource name otherwise
        fun <T : View> requireChild(id: Int): T =
            root.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

        // Arguments must follow the binding constructor's parameter order. A missing view fails
        // here with its resource name instead of failing later at first use.
        binding = FragmentPrayersBinding(
            root as ConstraintLayout,
            requireChild(R.id.ad_frame),
            requireChild(R.id.arrow_back),
            requireChild<ImageView>(R.id.arrow_forward).also {
                // Views the layout needs but the binding does not keep
                requireChild<LinearLayout>(R.id.dateLayout)
                requireChild<Guideline>(R.id.guideline)
                requireChild<ConstraintLayout>(R.id.header)
            },
            requireChild(R.id.icBack),
            requireChild(R.id.ic_bell),
            requireChild(R.id.ic_bell2),
            requireChild(R.id.ic_bell3),
            requireChild(R.id.ic_bell4),
            requireChild(R.id.ic_bell5),
            requireChild(R.id.ic_bell6),
            requireChild(R.id.ic_radio1),
            requireChild(R.id.ic_radio2),
            requireChild(R.id.ic_radio3),
            requireChild(R.id.ic_radio4),
            requireChild(R.id.ic_radio5),
            requireChild(R.id.ic_radio6),
            requireChild(R.id.prayer1),
            requireChild(R.id.prayer2),
            requireChild(R.id.prayer3),
            requireChild(R.id.prayer4),
            requireChild(R.id.prayer5),
            requireChild(R.id.prayer6),
            requireChild(R.id.prayer_time1),
            requireChild(R.id.prayer_time2),
            requireChild(R.id.prayer_time3),
            requireChild(R.id.prayer_time4),
            requireChild(R.id.prayer_time5),
            requireChild(R.id.prayer_time6),
            requireChild(R.id.prayersLayout),
            requireChild(R.id.tv_address),
            requireChild(R.id.tv_date),
            requireChild(R.id.tv_date_islamic),
            requireChild(R.id.tv_desc_next_prayer),
            requireChild<TextView>(R.id.tv_time_to_prayer).also {
                // tvToolbarTitle is only checked for presence; the binding does not keep it.
                requireChild<TextView>(R.id.tvToolbarTitle)
            }
        )

        return root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The native ad is held by NativeAdManager rather than by this fragment, and it is
        // released here when the fragment is destroyed, so that the next user loads a new one.
        NativeAdManager.nativeAd?.destroy()
        // Clearing the reference makes showNativeAd find no ad until NativeAdManager holds a new
        // one.
        NativeAdManager.nativeAd = null
    }

    override fun onResume() {
        super.onResume()
        // A network counts as connected only when it has cellular, Wi-Fi or Ethernet transport.
        // With no active network the capabilities are null and the result is false.
        activity?.let {
            val cm = it.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork: Network? = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(activeNetwork)
            val isConnected: Boolean = capabilities?.let { netCap ->
                when {
                    netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        true
                    }

                    netCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        true
                    }

                    netCap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        true
                    }

                    else -> false
                }
            } ?: false

            // Dismissing the loading dialog first keeps it from sitting over the no-internet
            // dialog.
            if (!isConnected) {
                loadingDialog?.dismiss()
                showNoInternetDialog(it)
            }
        }
    }

    /**
     * Only an ad already stored is shown here; a load started in onViewCreated finishes later,
     * asynchronously.
     */
    override fun onStart() {
        super.onStart()

        interstitialAd?.let {
            it.show(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the same transport test as onResume, once for each view creation.
        var hasInternet = false
        val cm = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        capabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    hasInternet = true
                }

                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    hasInternet = true
                }

                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    hasInternet = true
                }
            }
        }

        // Premium users and offline sessions never load an interstitial. Because of the null
        // check, a recreated view does not request a second ad while one is held.
        if (hasInternet && !AppPreferences.isPremium()) {
            if (interstitialAd == null) {
                val key = resources.getString(R.string.admob_interstitial_id_prayers)
                AdsHelper.loadAd(
                    requireContext(),
                    key,
                    PrayersCallback(this, 0),
                    PrayersCallback(this, 1)
                )
            }
        }

        // Both arrows get a PrayerDateStepListener holding the binding: index 0 for forward and
        // index 1 for back.
        binding.icBack.setOnClick(PrayersCallback(this, 8))
        binding.arrowForward.setOnClick(PrayerDateStepListener(this, binding, 0))
        binding.arrowBack.setOnClick(PrayerDateStepListener(this, binding, 1))

        // The dialog is built here but not shown; it stays null when no activity is attached.
        loadingDialog = activity?.let {
            val inflater = it.layoutInflater
            val dialogView = inflater.inflate(R.layout.progress_dialog, null)

            // The Lottie view is looked up before the Dialog is built, so a layout without it
            // fails before any window is created.
            val lottieAnimationView =
                dialogView.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            dialogView.resources.getResourceName(R.id.lottieAnimationView)
                    )

            Dialog(it).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background leaves only the inflated progress view visible.
                window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                setCancelable(true)
                setContentView(dialogView)
                // create() builds the dialog's window and content without displaying it.
                create()

                // The animation starts when the dialog is built, not when it is first displayed.
                lottieAnimationView.playAnimation()
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and are not
        // stacked when the view is recreated. Each one is a PrayersCallback with its own index.
        viewModel.loadingState.observe(viewLifecycleOwner, PrayersCallback(this, 3))

        viewModel.locationLabel.observe(
            viewLifecycleOwner,
            PrayersCallback(this, 4)
        )

        viewModel.countdownLabel.observe(viewLifecycleOwner, PrayersCallback(this, 5))

        // PrayersCollectJob runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed. The null and 3 arguments are passed to launchWithDefaults as given.
        launchWithDefaults(viewLifecycleOwner.lifecycleScope, null, PrayersCollectJob(this, null), 3)

        viewModel.scheduleLiveData.observe(viewLifecycleOwner, PrayersCallback(this, 6))

        // The pattern gives a short weekday, a two-digit day, the full month name and a four-digit
        // year.
        binding.tvDate.text = DateFormat.format(
            "EEE, dd MMMM yyyy",
            l4_2.m().toDate()
        ).toString()

        viewModel.timingLiveData.observe(viewLifecycleOwner, PrayersCallback(this, 7))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * The static form lets any PrayersFragment's row be styled; its drawables and colours are
         * resolved from that fragment's stored context.
         */
        @JvmStatic
        fun bindPrayerRow(
            fragment: PrayersFragment,
            p: Prayer,
            schedule: TimingSchedule,
            binding: ImageView,
            nameTv: TextView,
            timeTv: TextView,
            bellIcon: ImageView,
        ) {
            val now = l4_2.m()
            // A row counts as the next prayer when its time string equals the next prayer's time
            // string, so two prayers with the same time would both be highlighted.
            val next = schedule.nextPrayer(now)

            when {
                next.time == p.time -> {
                    binding.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.context,
                            R.drawable.ic_radio_button_on
                        )
                    )

                    nameTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.purple_500
                        )
                    )
                    timeTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.purple_500
                        )
                    )
                }

                else -> {
                    binding.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.context,
                            R.drawable.ic_radio_button
                        )
                    )
                    nameTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.black
                        )
                    )
                    timeTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.black
                        )
                    )
                }
            }

            // The name comes from the schedule, and the time is shown exactly as p.time holds it.
            nameTv.text = schedule.prayerName(p)
            timeTv.text = p.time

            // The bell drawable follows isReminded each time the row is bound.
            bellIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.context,
                    when (p.isReminded) {
                        true -> R.drawable.ic_bell_on
                        false -> R.drawable.ic_bell
                    }
                )
            )

            // Rebinding a row sets a fresh PrayerClick carrying the current schedule and prayer,
            // index 3.
            bellIcon.setOnClick(PrayerClick(fragment, schedule, p, 3))
        }
    }

    /** Styles one prayer row of this fragment (see the companion's bindPrayerRow). */
    fun bindPrayerRow(p: Prayer, schedule: TimingSchedule, radio: ImageView, nameTv: TextView, timeTv: TextView, bellIcon: ImageView) =
        bindPrayerRow(this, p, schedule, radio, nameTv, timeTv, bellIcon)

    /**
     * The frame is made visible even when no ad is held. Only when NativeAdManager holds one is a
     * fresh view inflated, populated and swapped in, and removeAllViews leaves the frame with a
     * single ad view.
     */
    fun showNativeAd(fragmentActivity: FragmentActivity, adView: FrameLayout) {
        adView.visibility = View.VISIBLE
        NativeAdManager.nativeAd?.let {
            val adBinding = NativeAdLayoutBinding.inflate(fragmentActivity.layoutInflater)
            NativeAdManager.populateNativeAdView(it, adBinding)
            adView.removeAllViews()
            adView.reparent(adBinding.root as NativeAdView)
        }
    }
}
