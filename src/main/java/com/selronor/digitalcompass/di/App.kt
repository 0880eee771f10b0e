/*
 * Sets up process-wide state at startup. It stores the instance, shared preferences and resources
 * in static holders, connects the injected billing client and starts the ads SDK on a background
 * thread. It then checks the active network's transport and creates an app-open ad only when one
 * is present. Finally it reads an "ad_count" value from Firebase and logs it.
 */
package com.selronor.digitalcompass.di

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.FirebaseDatabase

import com.selronor.digitalcompass.admob.OpenApp

import dagger.hilt.android.HiltAndroidApp

import app.ui.AppPreferences

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import v5.AppGlobals

import app.premium.BillingViewModel
import app.premium.ProductDetailsFetcher

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    companion object {
        /**
         * Set in onCreate, so reading it before the application's onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    @Inject
    lateinit var billingViewModel: BillingViewModel

    override fun onCreate() {
        // Hilt injects billingViewModel inside super.onCreate(), so the field can only be used
        // after this call.
        super.onCreate()
        instance = this
        AppGlobals.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppGlobals.resources = resources
        // Connection callbacks go to a ProductDetailsFetcher built around the same view model.
        billingViewModel.billingClient.startConnection(ProductDetailsFetcher(billingViewModel))

        // Ads initialization runs on an IO coroutine so app start is not blocked. The scope is
        // tied to no lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@App) {}
        }

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // A null result, as when there is no active network, leaves internet false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        var internet = false
        if(networkCapabilities != null) {
            // The first matching transport wins. A network with none of these three transports
            // counts as offline.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    internet = true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    internet = true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    internet = true
                }
            }
        }
        // App-open ads only when online and not premium
        if (internet && !AppPreferences.isPremium())
            OpenApp(this@App)

        // A one-off asynchronous read. Its value is only logged, and onCreate does not wait for
        // it.
        FirebaseDatabase.getInstance().getReference("ad_count").get()
            .addOnSuccessListener { snapshot ->
                Log.i("ad_count", snapshot.value.toString())
            }
            .addOnFailureListener { e ->
                Log.e("ad_count", e.message.toString())
            }
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
