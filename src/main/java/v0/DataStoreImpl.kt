package v0

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * AndroidX DataStoreImpl (single process): c = scope, h = in-memory cache, l = write actor.
 * data runs BillingTask kind 11; updateData runs kind 12, whose messages the actor (j9.ActorConsumer) applies
 * one at a time: transform the current value in the caller's context, write the file when it
 * changed, then complete the caller's ack with the new value.
 */
class DataStoreImpl(
    private val file: File,
    private val serializer: Serializer,
    scope: CoroutineScope,
) : storage.DataStoreHandle {
    /** AndroidX Serializer in plain form. */
    interface Serializer {
        fun getDefaultValue(): Any?

        @Throws(IOException::class)
        fun readFrom(input: InputStream): Any?

        @Throws(IOException::class)
        fun writeTo(value: Any?, output: OutputStream)
    }

    /** DataStoreInMemoryCache: b holds the current state. */
    class Cache {
        @JvmField
        val b: MutableStateFlow<Any?> = MutableStateFlow(UnInitialized)

        fun e(): versions.Version = b.value as versions.Version
    }

    /** SimpleActor: b = scope, d = message queue (send side), e_2 = pending count. */
    class Actor(@JvmField val b: uc.ContextScope, @JvmField val store: DataStoreImpl) {
        @JvmField
        val queue: Channel<Any?> = Channel(Channel.UNLIMITED)

        @JvmField
        val d: wc.ChannelSender = wc.ChannelSender(queue)

        @JvmField
        val e_2: AtomicInteger = AtomicInteger(0)
    }

    @JvmField
    val c: uc.ContextScope = coroutines.TaskScope(scope.coroutineContext)

    @JvmField
    val h: Cache = Cache()

    @JvmField
    val l: Actor = Actor(c, this)

    override fun getData(): Flow<Any?> = flow {
        uc.Builders.invokeBlock(app.billing.zaltalin.BillingTask(this@DataStoreImpl, null, 11), xc.Collector.Adapter(this))
    }

    /** updateData(transform) in the decompiled call form; transform is a bc.SuspendLambda suspend lambda (value -> new value). */
    fun updateData(transform: Function2<Any?, Any?, Any?>, cont: coroutines.Resumable): Any? = (suspend {
        coroutineScope {
            uc.Builders.invokeBlock(app.billing.zaltalin.BillingTask(this@DataStoreImpl, transform, null), coroutines.TaskScope(coroutineContext))
        }
    }).startCoroutineUninterceptedOrReturn(cont)

    /** readState: the cached state, reading the file first while nothing was read yet. */
    fun readState(): versions.Version {
        val state = h.e()
        if (state is Data || state is Final) return state
        val next: versions.Version = try {
            val value = if (file.exists()) FileInputStream(file).use { serializer.readFrom(it) } else serializer.getDefaultValue()
            Data(value, value.hashCode(), 0)
        } catch (e: IOException) {
            ReadException(e, -1)
        }
        h.b.value = next
        return next
    }

    /** Consumer loop of the actor, started for the first pending message. */
    suspend fun consumeMessages() {
        do {
            coroutineContextCheck()
            val message = l.queue.receive() as UpdateMessage
            val outcome = runCatching { handleUpdate(message) }
            outcome.onSuccess { message.ack.deferred.complete(it) }.onFailure { message.ack.deferred.completeExceptionally(it) }
        } while (l.e_2.decrementAndGet() != 0)
    }

    private suspend fun coroutineContextCheck() = kotlin.coroutines.coroutineContext.ensureActive()

    private suspend fun handleUpdate(message: UpdateMessage): Any? {
        var state = h.e()
        if (state is Final) throw state.b
        if (state !is Data) {
            if (state is ReadException && state !== message.lastState) throw state.b
            h.b.value = UnInitialized
            state = readState()
            if (state is ReadException) throw state.b
        }
        val current = state as Data
        val newValue = withContext(message.callerContext) { uc.Builders.invokeBlock(message.transform, current.b) }
        if (newValue == current.b) return newValue
        writeData(newValue)
        h.b.value = Data(newValue, newValue.hashCode(), current.number + 1)
        return newValue
    }

    private fun writeData(value: Any?) {
        val parent = file.parentFile
        if (parent != null && !parent.isDirectory && !parent.mkdirs()) {
            throw IOException("Unable to create parent directories of $file")
        }
        val scratch = File(file.path + ".tmp")
        FileOutputStream(scratch).use {
            serializer.writeTo(value, it)
            it.fd.sync()
        }
        if (!scratch.renameTo(file)) {
            throw IOException("Unable to rename $scratch to $file")
        }
    }
}
