/*
 * Keeps one native ad in process-wide state for several screens. load starts one AdLoader request,
 * and the loader's native-ad callback stores the result in nativeAd; populateNativeAdView copies a
 * held ad's assets into a NativeAdBinding and registers the ad with its root view. onLoaded and
 * onNativeAdLoaded delegate to onLoadResult, so whichever name a screen sets replaces the one
 * shared callback.
 */
package nativead

import android.app.Activity
import android.view.View
import app.ads.NativeAdListener
import bindings.NativeAdBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad of the language, arrow and prayers screens, which also call it NativeAdCache,
 * NativeAdManager and NativeAdLoader: one ad at a time, whose load NativeAdListener(0) reports
 * through onLoadResult.
 */
object AdmobNativeAd {
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var isLoading = false
    @JvmField var onLoadResult: ((Boolean) -> Unit)? = null
    var onLoaded by ::onLoadResult
    var onNativeAdLoaded by ::onLoadResult
    val cachedAd get() = nativeAd

    fun load(activity: Activity, unitId: String) {
        // isLoading is set below and never cleared in this object, so until something else resets
        // it every later call returns here without a request.
        if (isLoading) return
        isLoading = true
        // A newly delivered ad overwrites whatever nativeAd still held.
        AdLoader.Builder(activity, unitId)
            .forNativeAd { nativeAd = it }
            .withAdListener(NativeAdListener(0))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun loadNativeAd(activity: Activity, unitId: String) = load(activity, unitId)

    fun populateNativeAdView(ad: NativeAd, binding: NativeAdBinding) {
        val adView = binding.root
        adView.mediaView = binding.mediaView
        adView.headlineView = binding.headlineView
        adView.bodyView = binding.body
        adView.callToActionView = binding.cta
        adView.iconView = binding.icon
        binding.headlineText.text = ad.headline
        binding.storeText.text = ad.store
        binding.body.text = ad.body
        binding.cta.text = ad.callToAction
        ad.mediaContent?.let { binding.mediaView.mediaContent = it }
        binding.icon.setImageDrawable(ad.icon?.drawable)
        binding.icon.visibility = if (ad.icon == null) View.GONE else View.VISIBLE
        // Invisible rather than gone, so the rating keeps its space in the layout.
        binding.ratingBar.visibility = if (ad.starRating == null) View.INVISIBLE else View.VISIBLE
        ad.starRating?.let { binding.ratingBar.rating = it.toFloat() }
        adView.setNativeAd(ad)
    }
}
