package nativeads

/** The language screen's name for the screens' native ad. */
typealias NativeAdCache = nativead.AdmobNativeAd
