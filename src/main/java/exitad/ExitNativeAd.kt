package exitad

import com.google.android.gms.ads.nativead.NativeAd

/** The exit dialog's native ad, which MainActivity preloads (as NativeAdHolder). */
object ExitNativeAd {
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var isLoading = false
}
