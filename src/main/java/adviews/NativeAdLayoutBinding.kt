package adviews

/** The arrow page's name for the native ad layout's binding. */
typealias NativeAdLayoutBinding = bindings.NativeAdBinding
