package bindings

/** The prayers screen's name for the native ad layout's binding. */
typealias NativeAdLayoutBinding = NativeAdBinding
