package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selronor.digitalcompass.R

/** Titles of the Qibla screen's tabs by page; [variant] (13) is not read. */
class TabConfigurator(@Suppress("UNUSED_PARAMETER") variant: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(TITLES[position])
    }

    private companion object {
        val TITLES = intArrayOf(R.string.qibla_tab_compass, R.string.qibla_tab_arrow, R.string.qibla_tab_map)
    }
}
