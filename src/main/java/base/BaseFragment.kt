package base

import androidx.fragment.app.Fragment

/**
 * Base of the map and prayers pages. [variant] is the number each page passes (3 map, 4 prayers);
 * nothing reads it.
 */
open class BaseFragment(@Suppress("UNUSED_PARAMETER") variant: Int) : Fragment()
