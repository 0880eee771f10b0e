package placeholders

/** The arrow page's name for the ad placeholder's binding. */
typealias AdShimmerBinding = shimmer.AdShimmerBinding
