/*
 * Shows a language picker over a fixed list, keeps the row the user taps, and on Apply stores it
 * in the app preferences before passing the click on. The from_splash extra, read once in
 * onCreate, hides the back icon and turns off the interstitial. When a cellular, Wi-Fi or ethernet
 * network is reported, the ad container gets a shimmer placeholder. It then shows the cached
 * native ad at once, or registers a callback on the shared cache and starts a load. showNativeAd
 * swaps the filled ad view in for the placeholder, and onDestroy releases the cached ad.
 */
package com.selronor.digitalcompass.presentation.locale

import adholder.AdHolder
import app.ads.AdsHelper
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import base.BaseActivity
import databinding.LocaleBinding
import bindings.NativeAdBinding
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.domain.model.LanguageModel
import com.selronor.digitalcompass.presentation.main.MainActivity
import locale.LanguageAdapter
import locale.LocaleClickLambda
import locale.LocaleSetupLambda
import nativeads.NativeAdCache
import app.ui.AppPreferences
import shimmer.AdShimmerBinding
import app.util.reparent
import app.util.setOnClick

class LocaleActivity : BaseActivity() {
    /**
     * Created on first access, which is the setContentView call in onCreate, so no view may be
     * touched before that line runs.
     */
    val binding: LocaleBinding by lazy { LocaleSetupLambda(this, 0).invoke() as LocaleBinding }
    /**
     * Holds the adapter's latest pick, and Apply compares it with the stored language.
     */
    var selectedLanguage: LanguageModel? = null
    var fromSplash = false
    @JvmField var pendingAdHolder: AdHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Defaults to false, so an Intent without the extra shows the back icon and allows the
        // interstitial.
        fromSplash = intent.getBooleanExtra("from_splash", false)

        binding.icBack.visibility = if (fromSplash) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Returns true only when the active network's capabilities list cellular, Wi-Fi or
        // ethernet transport. A missing active network or any other transport gives false, and
        // only the transport is tested, not whether the connection reaches the internet.
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            return when {
                activeNetwork != null -> when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        true
                    }
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        true
                    }
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_E" + "THERNET")
                        true
                    }
                    else -> false
                }
                else -> false
            }
        }

        // The first callback receives the loaded ad and shows it over this activity, while the
        // second callback is empty, so a failed load leaves the screen as it is.
        fun loadAndShowInterstitial(adUnitId: String) {
            AdsHelper.loadAd(
                this,
                adUnitId,
                { ad ->
                    ad.show(this)
                },
                {
                }
            )
        }

        // All three must hold, so an online non-premium user arriving with from_splash=true sees
        // no interstitial.
        if (isNetworkAvailable(this) && !AppPreferences.isPremium() && !fromSplash)
            loadAndShowInterstitial(getString(R.string.admob_interstitial_id_languages))

        // Runs the same transport test as the function above, and null capabilities fall through
        // the elvis to false.
        fun isInternetAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val n = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(n)
            return caps?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> { Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR"); true }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> { Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI"); true }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> { Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET"); true }
                    else -> false
                }
            } ?: false
        }
        // Only the network decides here, and with no listed transport the container is hidden and
        // no native load starts.
        if (isInternetAvailable(this)) {
            binding.adContainer.visibility = View.VISIBLE

            // Shimmer placeholder stays in the container until the native ad is shown
            val shimmerBinding = AdShimmerBinding.inflate(layoutInflater)
            // Clearing first leaves the shimmer as the container's only child, whatever the layout
            // put there.
            binding.adContainer.removeAllViews()
            binding.adContainer.reparent(shimmerBinding.root)
            shimmerBinding.root.startShimmer()
            // A cached ad from an earlier load is reused directly. Otherwise onLoaded is set
            // before load is called so the callback exists when loading ends, and runOnUiThread
            // moves the view work to the main thread.
            if (NativeAdCache.nativeAd != null) {
                showNativeAd()
            } else {
                NativeAdCache.onLoaded = { runOnUiThread { showNativeAd() } }
                NativeAdCache.load(this, getString(R.string.admob_native_id_languages))
            }
        } else {
            binding.adContainer.visibility = View.GONE
        }

        // The adapter gets the stored language so it can mark that row, and selectedLanguage
        // matches it until another row is tapped.
        val currentLanguage = AppPreferences.getLanguage()
        selectedLanguage = currentLanguage

        val adapter = LanguageAdapter(currentLanguage, { language ->
            selectedLanguage = language
        })

        binding.languagesRv.adapter = adapter

        // Each entry holds an English name, a native name and a language code, and Indonesian uses
        // the code in.
        adapter.languages = arrayListOf(
            LanguageModel("English", "English", "en"),
            LanguageModel("Afrikaans", "Afrikaans", "af"),
            LanguageModel("Arabic", "عربي", "ar"),
            LanguageModel("Chinese", "汉语", "zh"),
            LanguageModel("Czech", "čeština", "cs"),
            LanguageModel("Danish", "dansk", "da"),
            LanguageModel("Dutch", "Nederlands", "nl"),
            LanguageModel("French", "français", "fr"),
            LanguageModel("German", "Deutsch", "de"),
            LanguageModel("Greek", "ελληνικά", "el"),
            LanguageModel("Indonesian", "Bahasa Indonesia", "in"),
            LanguageModel("Italian", "italiano", "it"),
            LanguageModel("Japanese", "日本語", "ja"),
            LanguageModel("Korean", "한국인", "ko"),
            LanguageModel("Malay", "məˈlā", "ms"),
            LanguageModel("Norwegian", "norsk", "no"),
            LanguageModel("Persian", "فارسی", "fa"),
            LanguageModel("Portuguese", "Português", "pt"),
            LanguageModel("Russian", "російський", "ru"),
            LanguageModel("Spanish", "español", "es"),
            LanguageModel("Thai", "ไทย", "th"),
            LanguageModel("Turkish", "Türk", "tr"),
            LanguageModel("Vietnamese", "Tiếng Việt", "vi")
        )

        // This full refresh redraws the rows after the list is replaced on an adapter already
        // attached to the RecyclerView.
        adapter.notifyDataSetChanged()

        // Routing through the dispatcher lets any registered back callbacks run before the default
        // finish.
        binding.icBack.setOnClick { onBackPressedDispatcher.onBackPressed() }

        binding.btnApply.setOnClick {
            // A changed language is stored; then the screen goes on through the save-and-navigate
            // step (Main, or the permission screen), behind the interstitial when one is waiting.
            if (AppPreferences.getLanguage() != selectedLanguage) {
                // The value is written only when it differs, and the click handler below runs
                // either way.
                AppPreferences.setLanguage(selectedLanguage)
            }
            LocaleClickLambda(this, 4).onClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cached native ad is destroyed when this screen goes away, and the next screen loads a new one.
        NativeAdCache.nativeAd?.destroy()
        // With the field set to null, a later onCreate takes the load branch instead of reusing a
        // destroyed ad, and showNativeAd returns early.
        NativeAdCache.nativeAd = null
    }

    /**
     * Called either straight from onCreate or from the cache's load callback. The container is
     * made visible before the null check, so with no cached ad it stays visible showing the
     * shimmer.
     */
    fun showNativeAd() {
        binding.adContainer.visibility = View.VISIBLE
        val ad = NativeAdCache.nativeAd ?: return
        val adBinding = NativeAdBinding.inflate(layoutInflater)
        val adView = adBinding.root
        // Registering these views on the ad view lets the SDK attribute taps and impressions to
        // the matching assets.
        adView.mediaView = adBinding.mediaView
        adView.headlineView = adBinding.headlineView
        adView.callToActionView = adBinding.cta
        adView.iconView = adBinding.icon
        adBinding.headlineText.text = ad.headline
        adBinding.storeText.text = ad.store
        ad.mediaContent?.let {
            adBinding.mediaView.mediaContent = it
        }

        // Optional assets differ on purpose: a missing body or icon collapses with GONE, while a
        // missing call to action or rating uses INVISIBLE and keeps its space.
        if (ad.body == null) {
            adBinding.body.visibility = View.GONE
        } else {
            adBinding.body.visibility = View.VISIBLE
            adBinding.body.text = ad.body
        }

        if (ad.callToAction == null) {
            adBinding.cta.visibility = View.INVISIBLE
        } else {
            adBinding.cta.visibility = View.VISIBLE
            adBinding.cta.text = ad.callToAction
        }

        if (ad.icon == null) {
            adBinding.icon.visibility = View.GONE
        } else {
            adBinding.icon.setImageDrawable(ad.icon?.drawable)
            adBinding.icon.visibility = View.VISIBLE
        }

        if (ad.starRating == null) {
            adBinding.ratingBar.visibility = View.INVISIBLE
        } else {
            adBinding.ratingBar.visibility = View.VISIBLE
            adBinding.ratingBar.rating = ad.starRating!!.toFloat()
        }

        // The ad is attached only after every asset is bound, and the view replaces the shimmer as
        // the container's last step.
        adView.setNativeAd(ad)
        binding.adContainer.removeAllViews()
        binding.adContainer.reparent(adView)
    }
}
