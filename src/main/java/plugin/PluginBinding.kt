package plugin

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import plugin.bridge.PluginBridge

/**
 * The IAP module's operation runner: runs a block (a Function1 given a ResumeHandler) on
 * the connection of client and suspends until the block resumes it (PluginBridge.runOnce).
 */
class PluginBinding(@JvmField val tracker: PluginBridge) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(client: Any, call: Any): T = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        tracker.runOnce(client, call as Function1<Any?, Any?>, continuations.ContinuationAdapter.of(cont))
    } as T

    /** execute in the decompiled call form, with an explicit continuation. */
    fun i(client: Any?, call: Any?, cont: coroutines.Resumable): Any? = tracker.runOnce(client, call as Function1<Any?, Any?>, cont)
}
