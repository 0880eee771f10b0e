/*
 * Hosts the main navigation screen: it inflates the layout, connects the bottom navigation bar to
 * the NavController of the nav host fragment, and attaches a back-press handler. During creation
 * it checks whether the active network uses cellular, Wi-Fi or Ethernet. If it does, it requests
 * one native ad into NativeAdHolder, unless the user is premium or an ad is already cached or
 * loading. NativeAdHolder's nativeAd and isLoading fields are shared across activity instances,
 * and onDestroy destroys and clears the cached ad so a later onCreate can request another.
 */
package com.selronor.digitalcompass.presentation.main

import ads.NativeAdHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.BackPressHandler
import dagger.hilt.android.AndroidEntryPoint
import com.selronor.digitalcompass.presentation.level.LevelActivity
import databinding.MainBinding
import app.ui.AppPreferences
import base.BaseActivity
import screens.NavDestinationListener

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    companion object {
        /**
         * Kept in the companion so code outside this activity can reach it; each onCreate replaces
         * it with the newly inflated view.
         */
        lateinit var bottomNavigationView: BottomNavigationView
    }

    lateinit var navController: NavController
    var internetAvailable = 0

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no locking is
     * used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MainBinding.inflate(layoutInflater) }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bottomNavigationView = binding.bottomNavigation
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navController = navHostFragment.findNavController()
        navController.addOnDestinationChangedListener(NavDestinationListener())
        // The bottom bar is wired to the controller here, and the custom item listener below is
        // set after this call so it replaces the listener that setupWithNavController installs.
        bottomNavigationView.setupWithNavController(navController)
        bottomNavigationView.setOnItemSelectedListener { item ->
            // The level item opens LevelActivity instead of navigating.
            if (item.itemId == R.id.menuLevel) startActivity(Intent(this, LevelActivity::class.java))
            else NavigationUI.onNavDestinationSelected(item, navController)
            // Returning true marks the tapped item as selected, even when the tap only started
            // LevelActivity.
            true
        }
        // Only cellular, Wi-Fi or Ethernet transports count as connected. With no active network,
        // getNetworkCapabilities gives null and connected stays false.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Boolean to Store the Connection Status
        var connected = false
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                connected = true
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                connected = true
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                connected = true
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
            }
        }
        // Example: online, not premium and no cached ad, but isLoading is already true from
        // another instance, so no second request is made.
        if (connected && !AppPreferences.isPremium() && (NativeAdHolder.nativeAd == null) && !NativeAdHolder.isLoading) {
            // Set before the request so that another MainActivity created while it is pending
            // skips loading.
            NativeAdHolder.isLoading = true
            val builder = AdLoader.Builder(this, getString(R.string.admob_native_id_exit))
            // After a success the non-null cached ad is what stops further requests.
            builder.forNativeAd { ad ->
                NativeAdHolder.nativeAd = ad
                NativeAdHolder.isLoading = false
            }

            // Video in the native ad starts muted.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            builder.withNativeAdOptions(adOptions)

            val adLoader =
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Clearing the flag on failure lets a later onCreate retry, because
                        // nativeAd is still null.
                        NativeAdHolder.isLoading = false
                    }
                }).build()


            adLoader.loadAd(AdRequest.Builder().build())
        }
        // Registered with this activity as lifecycle owner, so the handler is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next MainActivity loads a new ad.
        NativeAdHolder.nativeAd?.destroy()
        NativeAdHolder.nativeAd = null
    }

}
