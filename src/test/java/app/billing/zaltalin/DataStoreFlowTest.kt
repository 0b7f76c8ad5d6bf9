/*
 * Runs a file-backed data store and its file-change flow on the Robolectric filesystem. A
 * plain-text serializer and a hand-built transform drive updateData, and a collector records each
 * emitted value. Observer events are fired by hand, and a last check covers the migration
 * predicate.
 */
package app.billing.zaltalin

import android.os.FileObserver
import app.multiplexed.MultiCaseSuspendLambda
import app.storage.migration.StorageMigrationBackup
import catalog.Catalog
import catalog.Product
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStoreFlowTest {
    /**
     * Text is stored as raw UTF-8 bytes, with the empty string as the value before any write.
     */
    private object Text : v0.DataStoreImpl.Serializer {
        override fun getDefaultValue(): Any? = ""
        override fun readFrom(input: InputStream): Any? = input.readBytes().decodeToString()
        override fun writeTo(value: Any?, output: OutputStream) = output.write((value as String).toByteArray())
    }

    /** An updateData transform in the decompiled form (a bc.SuspendLambda suspend lambda): appends tail to the current value. */
    private class Append(private val tail: String, completion: coroutines.Resumable?) : bc.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
        private var current: Any? = null
        /**
         * create hands the store's current value to the fresh instance, so invokeSuspend appends
         * tail to that value.
         */
        override fun create(value: Any?, completion: coroutines.Resumable): coroutines.Resumable = Append(tail, completion).also { it.current = value }
        override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as coroutines.Resumable) as Append).invokeSuspend(Unit)
        override fun invokeSuspend(result: Any?): Any? = current as String + tail
    }

    /**
     * Passes the caller's continuation into updateData, so the suspend call returns the stored
     * result.
     */
    private suspend fun update(store: v0.DataStoreImpl, tail: String): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> store.updateData(Append(tail, null), continuations.ContinuationAdapter.of(c)) }

    private suspend fun shouldRun(prefs: Catalog, keys: Set<String>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> MultiCaseSuspendLambda(null, keys, null, 11).invoke(prefs, c) }

    @Test
    fun dataFlowUpdatesAndFileChanges() = runBlocking {
        val file = StorageMigrationBackup.getDataStoreFile(RuntimeEnvironment.getApplication(), "notes")
        val store = v0.DataStoreImpl(file, Text, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        val seen = Collections.synchronizedList(mutableListOf<Any?>())
        val collecting = launch(Dispatchers.IO) { store.getData().collect { seen.add(it) } }
        // Values arrive on the IO dispatcher, so each wait polls until one more is seen; the first
        // is the empty default.
        withTimeout(5000) { while (seen.size < 1) delay(5) }
        assertEquals("a", update(store, "a"))
        withTimeout(5000) { while (seen.size < 2) delay(5) }
        assertEquals("ab", update(store, "b"))
        // The file holds the serialized text and nothing else.
        assertEquals("ab", file.readText())
        withTimeout(5000) { while (seen.size < 3) delay(5) }
        assertEquals(listOf("", "a", "ab"), seen.toList())
        collecting.cancelAndJoin()

        // An unlimited buffer lets the watcher send without waiting while the test sits between
        // receives.
        val changes = Channel<Any?>(Channel.UNLIMITED)
        val watching = launch(Dispatchers.IO) { yc.ChannelFlow(BillingTask(file, null, 13)).collect { changes.send(it) } }
        // The flow emits once on start, before any file event.
        assertEquals(Unit, withTimeout(5000) { changes.receive() })
        val dir = file.parentFile!!.canonicalPath
        // Reads the observer for the canonical directory path from v0.MulticastFileObserver.c
        // while holding the b monitor.
        val observer = synchronized(v0.MulticastFileObserver.b) { v0.MulticastFileObserver.c[dir] }!!
        // A move of another name emits nothing; the move onto the data file's name emits one
        // value, after which the channel is empty.
        observer.onEvent(FileObserver.MOVED_TO, "other")
        observer.onEvent(FileObserver.MOVED_TO, file.name)
        assertEquals(Unit, withTimeout(5000) { changes.receive() })
        assertTrue(changes.tryReceive().isFailure)
        watching.cancelAndJoin()
        // Cancelling the only watcher removes the directory's entry.
        assertNull(synchronized(v0.MulticastFileObserver.b) { v0.MulticastFileObserver.c[dir] })

        // DataStore's SharedPreferences migration runs while a requested key is not stored yet.
        val prefs = Catalog(mapOf(Product("a") to 1))
        // With only "a" stored, asking for "a" and "c" is true because "c" is missing, and asking
        // for "a" alone is false.
        assertEquals(true, shouldRun(prefs, setOf("a", "c")))
        assertEquals(false, shouldRun(prefs, setOf("a")))
    }
}
