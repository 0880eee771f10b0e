package com.selronor.digitalcompass.presentation.level

import android.os.Bundle
import android.preference.PreferenceActivity
import com.selronor.digitalcompass.R

/** The level's settings, kept in the default preferences (the beep when level). */
@Suppress("DEPRECATION")
class SettingsActivity : PreferenceActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.level_preferences)
    }
}
