/*
 * Drives classes through their fields and short-named methods. It checks a connection's release
 * after an exchange completes, DispatchingExecutor routing a task by an integer kind, and
 * HostRegistrar joining an AppHost. It also checks that FetchFailureHandler, used as a suspend
 * function, resumes on its dispatcher, plus ServiceConfig's UTF-8 helper and call adapter factory.
 * Dynamic proxies supply a Call whose methods all return null and an ExchangeCodec that records a
 * cancel.
 */
package cd

import android.os.Handler
import android.os.Looper
import app.dispatch2.DispatchingExecutor
import app.handler.HandlerHolder
import app.lifecycle.HostRegistrar
import app.measurement.MeasurementHost
import app.premium.ServiceConfig
import app.sessions.config.FetchFailureHandler
import core.AppHost
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.http.ExchangeCodec
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.net.Socket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import l3.c_2 as Exchange

/**
 * Only the generic return type Call<String> of text() is used, as input to the adapter factory.
 */
private interface Api {
    fun text(): retrofit2.Call<String>
}

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {

    @Test
    fun transmitterReleasesItsConnectionOnceTheExchangeAndCallAreDone() {
        val pool = e_2(0)
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call
        val transmitter = i_2(zc.w_2(pool, EventListener.NONE, 0), call)
        val socket = Socket()
        // The connection is put into pool.d directly and linked both ways at the next two steps,
        // through i and through the weak reference in p.
        val connection = d_2(socket, socket).also { pool.d.add(it) }
        transmitter.i = connection
        connection.p.add(WeakReference(transmitter))
        var cancelled = false
        val codec = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExchangeCodec::class.java)) { _, method, _ ->
            if (method.name == "cancel") cancelled = true; null
        }
        val exchange = Exchange(connection, codec)
        transmitter.j = exchange

        // d is expected to throw here, while j still holds the exchange.
        assertThrows(IllegalStateException::class.java) { transmitter.d(null, true) }
        val failure = IOException()
        // For an exchange other than j, c returns the failure it was given unchanged.
        assertSame(failure, transmitter.c(Exchange(connection, codec), true, true, failure))
        // Completing only one side leaves j in place.
        transmitter.c(exchange, true, false, null)
        assertSame(exchange, transmitter.j)
        // a() reaches the current exchange's codec, as the cancel flag shows.
        transmitter.a()
        assertTrue(cancelled)
        // Once the other side completes, j is cleared and connection.m counts 1.
        transmitter.c(exchange, false, true, null)
        assertEquals(1, connection.m)
        assertNull(transmitter.j)
        // No more exchanges: the idle connection leaves a pool that keeps none, and its socket closes.
        assertNull(transmitter.e(null))
        assertNull(transmitter.i)
        assertTrue(pool.d.isEmpty())
        assertTrue(socket.isClosed)
        // After release, b() is expected to throw.
        assertThrows(IllegalStateException::class.java) { transmitter.b() }
    }

    @Test
    fun dispatchingExecutorRunsEachKindWhereItBelongs() {
        val ran = mutableListOf<String>()
        // Kind 0 posts to the handler, so nothing runs until the main looper idles.
        DispatchingExecutor(HandlerHolder(Handler(Looper.getMainLooper())), 0).execute { ran += "handler" }
        assertEquals(emptyList<String>(), ran)
        shadowOf(Looper.getMainLooper()).idle()
        // Kind 1 hands the task to the executor, which here runs it inline.
        DispatchingExecutor(Executor { it.run() }, 1).execute { ran += "executor" }
        val done = CountDownLatch(1)
        // Kind 2 may run on another thread, so the latch waits for it before the order is checked.
        DispatchingExecutor(MeasurementHost(), 2).execute { ran += "measurement"; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("handler", "executor", "measurement"), ran)
        // A target that does not match the kind fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { DispatchingExecutor(MeasurementHost(), 0).execute { } }
    }

    @Test
    fun registrarJoinsOnlyAnActiveHost() {
        val host = AppHost()
        // Construction alone adds the registrar to the host's listeners.
        val registrar = HostRegistrar(host)
        assertEquals(listOf<Any>(registrar), host.listeners)
        host.deleted = true
        // A deleted host is refused, and the listener list stays at one.
        assertThrows(IllegalStateException::class.java) { HostRegistrar(host) }
        assertEquals(1, host.listeners.size)
    }

    @Test
    fun aCopiedContinuationRunsAndResumesOnItsContextsDispatcher() {
        // The single named thread lets the test see where the completion ran.
        val executor = Executors.newSingleThreadExecutor { Thread(it, "settings") }
        val resumedOn = CompletableFuture<String>()
        val completion = Continuation<Unit>(executor.asCoroutineDispatcher()) { resumedOn.complete(Thread.currentThread().name) }
        @Suppress("UNCHECKED_CAST")
        (FetchFailureHandler(null) as suspend String.() -> Unit).startCoroutine("offline", completion)
        assertEquals("settings", resumedOn.get(5, TimeUnit.SECONDS))
        executor.shutdown()
    }

    @Test
    fun serviceConfigEncodesUtf8AndAdaptsCallsOnTheCallbackExecutor() {
        // The result equals okio's own UTF-8 encoding and decodes back to the same text.
        val bytes = ServiceConfig.fromUtf8("héllo")
        assertEquals("héllo".encodeUtf8(), bytes)
        assertEquals("héllo", bytes.utf8())
        // a returns a single factory, cast here to CallAdapter.Factory.
        val factory = ServiceConfig(0).a(Executor { it.run() }).single() as retrofit2.CallAdapter.Factory
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val callType = Api::class.java.getDeclaredMethod("text").genericReturnType
        // For Call<String>, the adapter reports String as its response type.
        assertEquals(String::class.java, factory.get(callType, emptyArray(), retrofit)!!.responseType())
        // A return type that is not a Call gets no adapter.
        assertNull(factory.get(String::class.java, emptyArray(), retrofit))
    }
}
