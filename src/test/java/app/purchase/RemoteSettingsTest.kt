/*
 * Exercises three pieces in one test: fetchRemoteSettings over HTTPS against a local
 * SettingsServer, a plain GET through PluginBridge.executeGet, and RolloutSettings choosing a
 * sampling rate from a local and a remote SettingValue. The JVM-wide default SSL socket factory is
 * swapped for the server's client factory so HTTPS connections reach the server, and it is
 * restored in finally. server.requests holds one list per request, in arrival order. Each list
 * starts with the request line and continues with the headers, so the GET is requests[2] after the
 * two settings fetches. Fixed supplies a set value and counts its load calls.
 */
package app.purchase

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugin.bridge.PluginBridge
import settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class RemoteSettingsTest {
    private class Fixed(override val value: Double?) : SettingValue {
        var loads = 0

        override suspend fun load() {
            loads++
        }
    }

    @Test
    fun fetchesSettingsOverHttpsAndPicksTheRate() {
        SettingsServer(200, """{"app_quality":{"sampling_rate":0.25}}""").use { server ->
            val saved = HttpsURLConnection.getDefaultSSLSocketFactory()
            HttpsURLConnection.setDefaultSSLSocketFactory(server.clientSocketFactory())
            try {
                val fetcher = RemoteSettingsFetcher(server.authority(), "1:42:android:ab")
                var json: JSONObject? = null
                var error: String? = null
                // The fetch runs in runBlocking on Dispatchers.IO; its two callbacks store either
                // the parsed JSON or the error message in the locals checked below.
                runBlocking(Dispatchers.IO) {
                    fetchRemoteSettings(fetcher, mapOf("X-Crashlytics-Installation-ID" to "iid"), { json = it }, { error = it })
                }
                assertNull(error)
                assertEquals(0.25, json!!.getJSONObject("app_quality").getDouble("sampling_rate"), 0.0)
                // The settings URL is built from the app id passed to RemoteSettingsFetcher,
                // placed under /spi/v2/platforms/android/gmp/.
                assertEquals("GET /spi/v2/platforms/android/gmp/1:42:android:ab/settings", server.requests[0][0])
                // The header is matched in the letter case that the server records it in, which
                // differs from the name passed in.
                assertTrue(server.requests[0].contains("X-crashlytics-installation-id: iid"))
                // Changing status makes the same server answer the next fetch with 404, which must
                // reach the error callback as "Bad response code: 404".
                server.status = 404
                runBlocking(Dispatchers.IO) { fetchRemoteSettings(fetcher, emptyMap(), { json = null }, { error = it }) }
                assertEquals("Bad response code: 404", error)

                server.status = 200
                server.body = "ok"
                val get = PluginBridge("https://${server.authority()}/get", hashMapOf("q" to "a b&c"))
                get.putParam("X-Test", "v")
                val pool = Executors.newSingleThreadExecutor()
                // executeGet runs on a single-thread pool instead of the test thread, and get()
                // waits for its response.
                val response = pool.submit(Callable { get.executeGet() }).get()
                pool.shutdown()
                assertEquals(200, response.code)
                assertEquals("ok", response.body)
                // The query map is URL-encoded into the request line: the space in "a b&c" becomes
                // + and the & becomes %26.
                assertEquals("GET /get?q=a+b%26c", server.requests[2][0])
                assertTrue(server.requests[2].contains("X-test: v"))
            } finally {
                HttpsURLConnection.setDefaultSSLSocketFactory(saved)
            }
        }

        val local = Fixed(1.5)
        val remote = Fixed(0.25)
        val rollout = RolloutSettings(local, remote)
        runBlocking { rollout.fetchRate() }
        // fetchRate loads each of the two values, so the counts add up to 2.
        assertEquals(2, local.loads + remote.loads)
        // Worked cases: with local 1.5 and remote 0.25 the rate is 0.25. With local 0.5 and the
        // same remote it is 0.5. With a null local and a remote of -1.0 it is 1.0.
        assertEquals(0.25, rollout.getRate(), 0.0)
        assertEquals(0.5, RolloutSettings(Fixed(0.5), remote).getRate(), 0.0)
        assertEquals(1.0, RolloutSettings(Fixed(null), Fixed(-1.0)).getRate(), 0.0)
    }
}
