/*
 * Tests the session config sources. ManifestSessionConfigs reads application meta-data, and
 * SessionConfigFetcher reads a JSON settings document from a URL and writes it through
 * PreferenceUpdater into a preferences DataStore. SettingsRepository.load drives that fetch. The
 * TemporaryFolder rule gives each test a fresh folder, so the DataStore file starts empty.
 */
package app.sessions.config

import android.os.Bundle
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class SessionConfigsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each test calls this once, and the file lives in that test's own temporary folder.
     */
    private fun cache() = PreferenceUpdater(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })

    @Test
    fun manifestMetaDataGivesTheLocalConfigs() {
        // With no meta-data set, sessionEnabled is null rather than a default value.
        assertNull(ManifestSessionConfigs(context).sessionEnabled)
        // The meta-data goes onto the shadowed package info, so only configs built after this line
        // see it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData = Bundle().apply {
            putBoolean("firebase_sessions_enabled", false)
            putDouble("firebase_sessions_sampling_rate", 0.25)
            putInt("firebase_sessions_sessions_restart_timeout", 1800)
        }
        val configs = ManifestSessionConfigs(context)
        assertEquals(false, configs.sessionEnabled)
        assertEquals(0.25, configs.samplingRate!!, 0.0)
        // The timeout is given in seconds: 1800 s becomes 30 minutes.
        assertEquals(30.minutes, configs.restartTimeout)
    }

    @Test
    fun loadingFetchesTheRemoteSettingsAndWritesThemToPreferences() = runBlocking {
        val json = folder.newFile("settings.json").apply {
            // session_timeout_seconds 600 is read as 10 minutes, and cache_duration 3600 is stored
            // unchanged.
            writeText("""{"cache_duration":3600,"app_quality":{"sessions_enabled":true,"sampling_rate":0.5,"session_timeout_seconds":600}}""")
        }
        val cache = cache()
        // A file: URL lets the fetcher read the JSON straight from the temporary folder.
        val remote = SessionConfigFetcher(cache, json.toURI().toURL())
        val repository = SettingsRepository(ManifestSessionConfigs(context), remote)
        repository.load()
        assertEquals(10.minutes, remote.restartTimeout)
        assertEquals(3600, cache.dataStore.data.first()[PreferenceUpdater.CACHE_DURATION])
        // A null value removes the stored key.
        cache.updateValue(PreferenceUpdater.SAMPLING_RATE, null)
        assertNull(cache.dataStore.data.first()[PreferenceUpdater.SAMPLING_RATE])
    }

    @Test
    fun aFailedFetchIsLogged() = runBlocking {
        // The URL names a file that is never created, so the fetch fails and refresh logs the
        // error instead of throwing.
        val remote = SessionConfigFetcher(cache(), File(folder.root, "missing.json").toURI().toURL())
        remote.refresh()
        // single() also demands that exactly one line was logged under that tag.
        assertTrue(ShadowLog.getLogsForTag("SessionConfigFetcher").single().msg.startsWith("Error failing to fetch the remote configs: "))
    }
}
