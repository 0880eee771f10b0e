/*
 * Routes results from PrayersFragment's asynchronous sources back into that fragment. One class
 * serves as several callbacks: the integer fixed at construction picks the branch of invoke that
 * runs, and that branch casts the incoming value to the type it expects. The branches store or
 * clear the interstitial ad, start schedule and timing loads for a new location, and show or hide
 * the native-ad area depending on connectivity. Others write the countdown, location and date
 * texts, bind the six prayer rows, or, for any unlisted id, navigate up. A value of the wrong type
 * for the chosen branch throws ClassCastException.
 */
package app.prayer.alarm

import app.ads.FullScreenCallback
import adloading.NativeAdLoadedCallback
import ads.LoadedAd
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.play_billing.l4_2
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.Schedule
import com.selronor.digitalcompass.data.model.TimingSchedule
import com.selronor.digitalcompass.presentation.fragment.prayers.PrayersFragment
import kotlinx.coroutines.launch
import nativead.NativeAdLoader
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import shimmer.ShimmerLayoutBinding
import app.util.nextPrayer
import app.util.reparent

/**
 * Callbacks of [PrayersFragment]; [caseId] selects which one this instance runs.
 */

internal class PrayersCallback(
    private val fragment: PrayersFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    /**
     * p1 is untyped and each branch casts it itself, so the caller must pass the type that matches
     * caseId, for example a Boolean for 3 or a TimingSchedule for 7.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val interstitialAd = p1 as LoadedAd
                fragment.interstitialAd = interstitialAd
                // The ad is stored on the fragment before its full-screen callback is attached;
                // that callback is built from the fragment and id 1.
                interstitialAd.setFullScreenContentCallback(
                    FullScreenCallback(
                        fragment,
                        1
                    )
                )
            }

            // Drops the fragment's reference to the interstitial ad, and p1 is ignored.
            1 -> fragment.interstitialAd = null
            2 -> {
                val location = p1 as Location?
                if (location != null) {
                    fragment.location = location
                    val context = fragment.context
                    fragment.viewModel.loadSchedule(context, location);
                    // Schedule and timing are requested for the same location, with timing taking
                    // its latitude and longitude plus the value of l4_2.m().
                    fragment.viewModel.loadTiming(location.latitude, location.longitude, l4_2.m())
                }
            }

            3 -> {
                val isConnected = p1 as Boolean
                // true only shows the loading dialog, if one exists. The transport check, the ad
                // area and the dismiss below run only when the value is false.
                if (isConnected) {
                    fragment.loadingDialog?.show()
                } else {
                    val activity = fragment.requireActivity()
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // true when the active network has cellular, Wi-Fi or Ethernet transport,
                    // checked in that order, so only the first match is logged. It is false when
                    // the capabilities are null, as when there is no active network, or when none
                    // of the three transports is present.
                    val ACTIVE_NULL_INDEX: Boolean = when {
                        networkCapabilities == null -> {
                            false
                        }

                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            Log.i(
                                "Internet",
                                "NetworkCapabilities.TRANSPORT_CELLULAR"
                            );
                            true
                        }

                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                            true
                        }

                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            Log.i(
                                "Internet",
                                "NetworkCapabilities.TRANSPORT_ETHERNET"
                            )
                            true
                        }

                        else -> {
                            false
                        }
                    }
                    val adFrame = fragment.binding.adFrame
                    // With no usable transport the whole ad area is hidden, with no placeholder
                    // shown.
                    if (ACTIVE_NULL_INDEX == false) {
                        adFrame.visibility = View.GONE
                    } else {
                        adFrame.visibility = View.VISIBLE

                        // Display the shimmer
                        val layoutBinding = ShimmerLayoutBinding.inflate(activity.layoutInflater)
                        val adFrameParent = fragment.binding.adFrame
                        // Clearing first leaves the shimmer root as the frame's only child once
                        // reparent attaches it.
                        adFrameParent.removeAllViews()
                        adFrameParent.reparent(layoutBinding.root)
                        layoutBinding.root.startShimmer()
                        // A cached native ad is shown at once. Otherwise NativeAdLoader.onLoaded
                        // is set to a callback with id 9, built from the fragment and activity,
                        // before load is called.
                        if (NativeAdLoader.cachedAd == null) {
                            NativeAdLoader.onLoaded = NativeAdLoadedCallback(fragment, 9, activity)
                            NativeAdLoader.load(activity, activity.getString(R.string.admob_native_id_prayers))
                        } else {
                            fragment.showNativeAd(
                                activity,
                                fragment.binding.adFrame
                            )
                        }
                    }
                    // Runs whether or not a usable transport was found.
                    fragment.loadingDialog?.dismiss()
                }
            }

            4 -> {
                val countdown = p1 as String
                fragment.binding.countdownText.text = countdown
            }

            5 -> {
                val locationName = p1 as String
                fragment.binding.locationText.text = locationName
            }

            6 -> {
                val schedule = p1 as Schedule
                // Joins day, month designation, year and year designation with single spaces, so
                // day 5, month M, year 1445 and designation X give "5 M 1445 X".
                val dateText =
                    "${schedule.hijriDate.day} ${schedule.hijriDate.monthDesignation} ${schedule.hijriDate.year} ${schedule.hijriDate.yearDesignation}"
                fragment.binding.dateText.text = dateText
            }

            7 -> {
                val timingSchedule = p1 as TimingSchedule
                val binding = fragment.binding
                // The next prayer is chosen from the schedule and the value of l4_2.m().
                val nextPrayer = timingSchedule.nextPrayer(l4_2.m())
                // If the next prayer's time is "-" or the label already differs from "-", no job
                // starts and only the rows are bound.
                if (nextPrayer.time != "-" && fragment.viewModel.locationLabel.value == "-") {
                    // Start the next-prayer job while the label still shows the placeholder
                    val viewModel = fragment.viewModel
                    // Launched in viewModelScope, the job can outlive this callback and the
                    // fragment's view, and it ends when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        updateNextPrayerJob(viewModel, timingSchedule, nextPrayer)
                    }
                }

                // Six rows are bound in a fixed order from fajr to isha, each with its radio icon,
                // name, time and bell views. The whole schedule is passed along with each prayer.
                fragment.bindPrayerRow(
                    timingSchedule.fajr,
                    timingSchedule,
                    binding.icRadio1,
                    binding.prayer1,
                    binding.prayerTime1,
                    binding.icBell
                )
                fragment.bindPrayerRow(
                    timingSchedule.sunrise,
                    timingSchedule,
                    binding.icRadio2,
                    binding.prayer2,
                    binding.prayerTime2,
                    binding.icBell2
                )
                fragment.bindPrayerRow(
                    timingSchedule.dhuhr,
                    timingSchedule,
                    binding.icRadio3,
                    binding.prayer3,
                    binding.prayerTime3,
                    binding.icBell3
                )
                fragment.bindPrayerRow(
                    timingSchedule.asr,
                    timingSchedule,
                    binding.icRadio4,
                    binding.prayer4,
                    binding.prayerTime4,
                    binding.icBell4
                )
                fragment.bindPrayerRow(
                    timingSchedule.maghrib,
                    timingSchedule,
                    binding.icRadio5,
                    binding.prayer5,
                    binding.prayerTime5,
                    binding.icBell5
                )
                fragment.bindPrayerRow(
                    timingSchedule.isha,
                    timingSchedule,
                    binding.icRadio6,
                    binding.prayer6,
                    binding.prayerTime6,
                    binding.icBell6
                )
            }

            else -> {
                // Any caseId not listed, whether 8 and above or negative, navigates up from the
                // fragment, and p1 is ignored.
                NavigationHelper.findNavController(fragment).navigateUp()
            }
        }
    }
}
