package shimmer

/** The prayers screen's name for the ad placeholder's binding. */
typealias ShimmerLayoutBinding = AdShimmerBinding
