/*
 * Exercises ProxyHolder in many roles. Each test wraps a different target, such as a protobuf
 * output, an analytics core, a crash-report controller, a billing activity, a web message
 * listener, a remote binder or a navigation bar. It calls the holder as that target's library
 * would, then checks the target's state, the logs or the written bytes. RowsProvider and bundle
 * supply fixed inputs for the content-provider and analytics tests.
 */
package app.dispatch

import analytics.Flags
import analytics.MeasurementCore
import analytics.MeasurementHost
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.appcompat.view.menu.MenuBuilder
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.l1_2
import androidx.datastore.preferences.protobuf.q_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.internal.r
import com.google.android.gms.internal.measurement.j4_2
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.level.LevelActivity
import com.selronor.digitalcompass.presentation.main.MainActivity
import listeners.NavigationListener
import navbar.NavigationBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import reporting.CrashlyticsController
import reporting.CrashlyticsCore
import reporting.EventReceiver
import remote.RemoteClient
import remote.RemoteService
import settings.AppSettings
import signals.SignalGenerator
import status.Status
import support.DeferredState
import support.DeferredValue
import tasks.TaskSource
import threads.SignalThread
import webmessage.WebMessageListener
import callbacks.SettingsTaskHolder
import dynamic.PendingAction
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Returns three two-column rows for any query, with key k1 repeated so that the later value can be
 * checked; it accepts no writes.
 */
class RowsProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(j4_2.L).apply { addRow(arrayOf("k1", "v1")); addRow(arrayOf("k2", "v2")); addRow(arrayOf("k1", "v3")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** One test per role of ProxyHolder, each through the holder the way its library hands it work. */
@RunWith(RobolectricTestRunner::class)
class ProxyHolderTest {
    /**
     * Builds a Bundle of string extras; a repeated key keeps its last value.
     */
    private fun bundle(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun protobufFieldsAreZigzaggedAndGroupsBracketedByTags() {
        val bytes = ByteArrayOutputStream()
        val output = q_2(CodedOutputStream.newInstance(bytes))
        val writer = ProxyHolder(output)
        // Zigzag encoding keeps small negative values such as -1 and -2 as one-byte varints
        // instead of the ten bytes a plain negative int32 takes.
        writer.writeSInt32(1, -1)
        writer.writeSInt64(2, 1L)
        // The lambda casts its second argument to ProxyHolder and writes field 4 through it, so
        // that field is written between group 3's start and end tags.
        val schema = l1_2 { _, nested -> (nested as ProxyHolder).writeSInt32(4, -2) }
        writer.writeGroup(3, schema, PreferencesProto.PreferenceMap.getDefaultInstance())
        // CodedOutputStream buffers its writes, so it is flushed before the bytes are compared.
        output.out.flush()
        assertArrayEquals(byteArrayOf(0x08, 0x01, 0x10, 0x02, 0x1B, 0x20, 0x03, 0x1C), bytes.toByteArray())
    }

    @Test
    fun screenUrlIsBuiltFromTheBundleAndTheSessionExpiresAfterTheTimeout() {
        val core = MeasurementCore()
        val holder = ProxyHolder(core, 0)
        holder.setCurrentScreenUrl("home", Bundle())
        assertFalse(holder.hasPendingSession())
        // With no name the URL starts with auto and the bundle's entries become its query, giving
        // auto?a=1.
        holder.setCurrentScreenUrl(null, bundle("a" to "1"))
        assertEquals("auto?a=1", core.state.currentScreenUrl.get())
        assertFalse(holder.isSessionExpired())
        // Backdating the screen timestamp by the timeout plus one second puts the last screen past
        // the limit, so the session now counts as expired.
        core.state.screenTimestamp.set(System.currentTimeMillis() - Flags.SCREEN_TIMEOUT.value - 1000)
        assertTrue(holder.isSessionExpired())
    }

    @Test
    fun levelMessagesGoToTheLevelsLoggerWithUpToThreeItems() {
        val holder = ProxyHolder(MeasurementHost(), 0)
        // The calls differ in level, flags and item count; the expected lines give them tags
        // FA-monitored, FA-fallback and FA at Android log priorities 6 (error), 5 (warn) and 4
        // (info). One or two items are appended after a colon, and the four-item call logs its
        // message alone.
        holder.logLevelMessage(2, "failed", listOf("x"), true, false)
        holder.logLevelMessage(3, "slow", listOf("a", "b"), false, true)
        holder.logLevelMessage(4, "many", listOf(1, 2, 3, 4), false, false)
        val logs = ShadowLog.getLogs().filter { it.tag.startsWith("FA") }.map { "${it.type} ${it.tag} ${it.msg}" }
        assertEquals(listOf("6 FA-monitored failed: x", "5 FA-fallback slow: a, b", "4 FA many"), logs)
    }

    @Test
    fun analyticsEventsBecomeBreadcrumbsOnceAReceiverIsSet() {
        val holder = ProxyHolder(null as Any?, 0)
        // This breadcrumb is recorded before any receiver is set, and the single log entry
        // asserted below shows it was dropped.
        holder.recordBreadcrumb(bundle("screen" to "none"), "dropped")
        val core = CrashlyticsCore()
        holder.setEventReceiver(EventReceiver(core))
        holder.recordBreadcrumb(bundle("screen" to "home"), "screen_view")
        core.workers.main.submit {}.get()
        assertEquals(1, core.log.size)
        // The breadcrumb line ends with a $A$: marker and the event name and bundle as JSON;
        // endsWith skips whatever comes before it.
        assertTrue(core.log[0], core.log[0].endsWith(" \$A\$:{\"name\":\"screen_view\",\"parameters\":{\"screen\":\"home\"}}"))
    }

    @Test
    fun appSettingsSendTheCachedReportsAndNullSettingsSendNone() {
        val controller = CrashlyticsController().apply { reportManager.cached += "s1-report" }
        val holder = ProxyHolder(SettingsTaskHolder(controller), 0)
        // Null settings send nothing and leave the unsent-reports task incomplete; the non-null
        // settings below send each cached report and complete it.
        holder.onAppSettingsReceived(null)
        assertTrue(controller.reportManager.sent.isEmpty())
        assertFalse(controller.unsentReports.complete)
        holder.onAppSettingsReceived(AppSettings())
        assertEquals(listOf("s1-report"), controller.reportManager.sent)
        assertTrue(controller.unsentReports.complete)
    }

    @Test
    fun billingDialogResultIsForwardedAndTheActivityFinishes() {
        val activity = Robolectric.buildActivity(ProxyBillingActivityV2::class.java).create().get()
        var received: Pair<Int, Bundle?>? = null
        activity.Y = object : ResultReceiver(null) {
            override fun onReceiveResult(code: Int, data: Bundle?) { received = code to data }
        }
        // The response code and debug message travel as Intent extras; the receiver gets the code
        // and a Bundle that still holds the message.
        val data = Intent().putExtra("RESPONSE_CODE", 3).putExtra("DEBUG_MESSAGE", "unavailable")
        ProxyHolder(activity, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, data))
        assertEquals(3, received!!.first)
        assertEquals("unavailable", received!!.second!!.getString("DEBUG_MESSAGE"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stringMessagesReachTheListenerAndOtherPayloadTypesAreDropped() {
        val delivered = mutableListOf<String?>()
        val holder = ProxyHolder(WebMessageListener { _, message, _, _, _ -> delivered += message.data }, 0)
        // Proxy handler for the test: getOrCreatePeer runs its Callable argument, and any other
        // method answers from the name-to-value pairs, or null.
        fun handler(vararg answers: Pair<String, Any?>) = InvocationHandler { _, method, args ->
            if (method.name == "getOrCreatePeer") (args[0] as Callable<*>).call() else answers.toMap()[method.name]
        }
        val ports = "getPorts" to arrayOf<InvocationHandler>()
        // Payload type 0 carries a string, read through getAsString and delivered; the type 2
        // payload below is dropped, so only hi reaches the listener.
        holder.onPostMessage(null, handler(ports, "getMessagePayload" to handler("getType" to 0, "getAsString" to "hi")), null, true, handler())
        holder.onPostMessage(null, handler(ports, "getMessagePayload" to handler("getType" to 2)), null, true, handler())
        assertEquals(listOf("hi"), delivered)
    }

    @Test
    fun binderRequestIsSentOneWayAfterItsPresenceFlag() {
        var seen = ""
        val service = RemoteService(object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService")
                seen = "$code $flags ${data.readInt()} ${data.readInt()} ${data.createStringArrayList()}"
                return true
            }
        })
        val source = TaskSource()
        ProxyHolder(r(7, listOf("call")), 0).sendParcelTransaction(RemoteClient(service), source)
        // Expected 1 1 1 7 [call]: transaction code 1, flags 1 (FLAG_ONEWAY, no reply), then a
        // presence flag of 1 ahead of the 7 and the list passed in.
        assertEquals("1 1 1 7 [call]", seen)
        assertTrue(source.complete)
    }

    @Test
    fun levelItemOfTheBottomNavOpensLevelActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bar's listener wraps the real MainActivity, so the selected item's action starts an
        // activity from it.
        val bar = NavigationBar().apply { selectedListener = NavigationListener(activity, 0) }
        val item = MainActivity.bottomNavigationView.menu.findItem(R.id.menuLevel)
        assertFalse(ProxyHolder(bar, 0).onMenuItemSelected(MenuBuilder(activity), item))
        assertEquals(LevelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pendingActionsRunAfterTheValueIsSetAndAreCleared() {
        val state = DeferredState().apply { callback = Bundle() }
        val seen = mutableListOf<Any?>()
        // Both actions read state.value when they run, so two copies of the new value show they
        // ran after resetListeners set it.
        repeat(2) { state.pending += PendingAction { seen += state.value } }
        val value = DeferredValue()
        ProxyHolder(state, 0).resetListeners(value)
        assertEquals(listOf(value, value), seen)
        assertTrue(state.pending.isEmpty())
        assertNull(state.callback)
    }

    @Test
    fun lruMapIteratesFromLeastToMostRecentlyUsed() {
        val lru = ProxyHolder()
        listOf("a", "b", "c").forEach { lru.putValue(it, it.uppercase()) }
        val map = lru.payload as Map<*, *>
        // Reading a counts as an access and moves it to the most-recent end, so the iteration
        // order becomes b, c, a.
        map["a"]
        assertEquals(listOf("b", "c", "a"), map.keys.toList())
    }

    @Test
    fun rowsBecomeAMapWithTheLastValueOfEachKey() {
        // Only rows.test is registered, so the none.test URI below has no provider behind it and
        // yields an empty map.
        Robolectric.setupContentProvider(RowsProvider::class.java, "rows.test")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val rows = ProxyHolder(j4_2(resolver, Uri.parse("content://rows.test/config")), 0).loadRowsAsMap()
        assertEquals(mapOf("k1" to "v3", "k2" to "v2"), rows)
        assertEquals(emptyMap<String, String>(), ProxyHolder(j4_2(resolver, Uri.parse("content://none.test/x")), 0).loadRowsAsMap())
    }

    @Test
    fun signalsAreCollectedAndAFailedWebViewStartIsRetriedUpToTheLimitUntilOneSucceeds() {
        // Collection starts under id q1, and SignalThread's queue is expected to receive that id
        // within five seconds.
        assertEquals(Status.SUCCESS, ProxyHolder(null as Any?, 0).startSignalCollection("q1"))
        assertEquals("q1", SignalThread.collected.poll(5, TimeUnit.SECONDS))
        val failing = SignalGenerator()
        // Of the four failures, only three restart the WebView, yet each failure is reported with
        // action sgf.
        repeat(4) { ProxyHolder(failing, 0).zza(RuntimeException("boom")) }
        assertEquals(3, failing.webViewStarts.get())
        assertEquals(List(4) { "sgf" }, failing.reporter.reports.map { it["action"] })
        val started = SignalGenerator()
        // Once zzb has been called, a later failure restarts no WebView.
        ProxyHolder(started, 0).zzb(null)
        ProxyHolder(started, 0).zza(RuntimeException("late"))
        assertEquals(0, started.webViewStarts.get())
    }
}
