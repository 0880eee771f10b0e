/*
 * Writes the label of each destination reached to the debug log under the MainActivity tag and
 * changes no navigation state.
 */
package screens

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Logs each destination the main screen's navigation reaches.
 */
class NavDestinationListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        Log.d("MainActivity", "destination: ${destination.label}")
    }
}
