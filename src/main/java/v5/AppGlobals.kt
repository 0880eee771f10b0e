package v5

import android.content.SharedPreferences
import android.content.res.Resources

/** App-wide values that App.onCreate sets first: the default preferences and the resources. */
object AppGlobals {
    lateinit var preferences: SharedPreferences
    lateinit var resources: Resources
}
