/*
 * Three bindings, for the Qibla screen and two of its pages, all built the same way. inflate
 * passes parent and attach straight to LayoutInflater, and the constructor looks up each child
 * when the object is created. With attach true, the inflater returns the parent rather than the
 * layout's root, so root and the lookups then cover the whole parent.
 */
package com.selronor.digitalcompass.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.selronor.digitalcompass.R

/** View binding for res/layout/fragment_qibla.xml. */
class FragmentQiblaBinding(@JvmField val root: View) {
    @JvmField val tvDate: TextView = root.findViewById(R.id.tvDate)
    @JvmField val addressText: TextView = root.findViewById(R.id.addressText)
    @JvmField val icInfo: View = root.findViewById(R.id.icInfo)
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    companion object {
        // @JvmStatic lets Java callers write FragmentQiblaBinding.inflate without going through
        // Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentQiblaBinding(inflater.inflate(R.layout.fragment_qibla, parent, attach))
    }
}

/** View binding for res/layout/fragment_compass.xml. */
class FragmentCompassBinding(@JvmField val root: View) {
    @JvmField val dialImage: ImageView = root.findViewById(R.id.dialImage)
    @JvmField val northIndicator: ImageView = root.findViewById(R.id.northIndicator)
    @JvmField val activeIcon: ImageView = root.findViewById(R.id.activeIcon)
    @JvmField val vibrationIcon: ImageView = root.findViewById(R.id.vibrationIcon)
    @JvmField val beepIcon: ImageView = root.findViewById(R.id.beepIcon)

    companion object {
        // Same as in FragmentQiblaBinding: passing attach true makes root the parent container
        // instead of the compass layout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentCompassBinding(inflater.inflate(R.layout.fragment_compass, parent, attach))
    }
}

/** View binding for res/layout/fragment_arrow_compass.xml. */
class FragmentArrowCompassBinding(@JvmField val root: View) {
    @JvmField val adFrame: FrameLayout = root.findViewById(R.id.adFrame)
    @JvmField val tvDegreesCompass: TextView = root.findViewById(R.id.tvDegreesCompass)
    @JvmField val arrowImage: ImageView = root.findViewById(R.id.arrowImage)

    companion object {
        // Same as in FragmentQiblaBinding: passing attach true makes root the parent container
        // instead of the arrow layout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentArrowCompassBinding(inflater.inflate(R.layout.fragment_arrow_compass, parent, attach))
    }
}
