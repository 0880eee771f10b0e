/*
 * Manages an app-open ad: it loads one when none is fresh and shows it when the whole process
 * comes back to the foreground. As activity lifecycle callbacks, it keeps currentActivity pointing
 * at the most recently started or resumed activity. As a process lifecycle observer, its onStart
 * chooses between showing the ad and loading one. This class only sets isLoading to true;
 * appOpenAd and loadTimeMillis are read here but assigned only through their public fields.
 */
package com.selronor.digitalcompass.admob

import app.ads.AppOpenAdListener
import app.ads.FullScreenCallback
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.di.App
import com.selronor.digitalcompass.presentation.splash.SplashActivity
import app.ui.AppPreferences
import java.util.Date

class OpenApp(myApp: App) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Null means nothing to show, and isAdFresh then reports stale whatever loadTimeMillis holds.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Set true just before AppOpenAd.load so loadAd cannot start a second request while one is
     * pending.
     */
    @JvmField var isLoading = false

    /**
     * While true, onStart returns at once instead of showing or loading.
     */
    @JvmField var isShowingAd = false

    lateinit var loadCallback: AppOpenAdListener

    /**
     * Set to null when any activity is destroyed, so onStart shows nothing until the next activity
     * start or resume.
     */
    var currentActivity: Activity? = null

    val app: App

    companion object {
        /**
         * Checked only in onStart: when true, a fresh ad is kept but not shown.
         */
        @JvmField var isAdDisabled = false
        private const val TAG = "AppOpen"
    }

    init {
        app = myApp
        // Both registrations happen at construction; without the process observer, onStart would
        // never run.
        this.app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Epoch milliseconds of the last load; with the default 0 the age is huge, so the ad is never
     * fresh.
     */
    @JvmField var loadTimeMillis: Long = 0L

    /**
     * Fresh means an ad exists and is under four hours old, e.g. loaded at 1,000,000 and checked
     * at 14,400,999 gives 14,399,999 < 14,400,000, so it is fresh; one millisecond later it is
     * not.
     */
    fun isAdFresh(): Boolean {

        val diff = Date().time - loadTimeMillis
        val hours4millis = 4 * 60 * 60 * 1000L

        Log.d(TAG, "wasLoadTimeLessThan4HoursAgo: ${diff < hours4millis}")

        return appOpenAd != null && (Date().time - loadTimeMillis < hours4millis)
    }

    fun loadAd() {
        // Keeps at most one request pending and never replaces a still-fresh ad.
        if (isLoading || isAdFresh()) {
            return
        }

        val connectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var hasInternet = false
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Only cellular, Wi-Fi or Ethernet count; null capabilities or any other transport leave
        // hasInternet false, so no request is made.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                hasInternet = true
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                hasInternet = true
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                hasInternet = true
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
            }
        }

        if (!hasInternet) {
            return
        }

        if (AppPreferences.isPremium()){
            return
        }

        this.isLoading = true
        // A new listener is built for each request and receives this instance.
        loadCallback = AppOpenAdListener(this)
        val request: AdRequest = AdRequest.Builder().build()
        val adId: String = app.getString(R.string.admob_app_open_id)
        AppOpenAd.load(
            app,
            adId,
            request,
            loadCallback
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Order matters: skip while showing, load if stale, otherwise show.
        if (isShowingAd) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        if (!isAdFresh()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            loadAd()
            return
        }
        // The splash screen is skipped, but the ad stays loaded for a later start.
        if (!isAdDisabled && currentActivity !is SplashActivity) {
            val fullScreenContentCallback = FullScreenCallback(this, 0)
            // The callback is attached before show so it covers this display.
            appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
            currentActivity?.let { appOpenAd?.show(it) }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
