package ads

/** The main screen's name for the exit dialog's native ad. */
typealias NativeAdHolder = exitad.ExitNativeAd
