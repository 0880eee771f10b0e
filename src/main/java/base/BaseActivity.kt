package base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppContextWrapper
import app.ui.AppPreferences

/**
 * Base of the app's screens: each one shows in the language stored by the language picker.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppContextWrapper.wrap(newBase, AppPreferences.getLanguage().languageCode))
    }
}
