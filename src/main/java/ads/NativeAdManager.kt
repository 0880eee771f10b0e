package ads

/** The arrow page's name for the screens' native ad. */
typealias NativeAdManager = nativead.AdmobNativeAd
