package com.selronor.digitalcompass.presentation.fragment.home

import androidx.fragment.app.Fragment
import com.selronor.digitalcompass.R

/**
 * The home destination of the main screen's navigation.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
