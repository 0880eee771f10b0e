package nativead

/** The prayers screen's name for the screens' native ad. */
typealias NativeAdLoader = AdmobNativeAd
