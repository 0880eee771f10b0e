package nativeads

/** The prayers screen's name for the screens' native ad. */
typealias NativeAdManager = nativead.AdmobNativeAd
