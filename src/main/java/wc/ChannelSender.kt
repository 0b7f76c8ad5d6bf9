package wc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

/**
 * Renamed kotlinx channel send side in the decompiled call forms: trySend (returns Unit, a
 * ClosedResult when closed or a FailedResult when full), send(element, continuation).
 */
class ChannelSender(@JvmField val channel: SendChannel<Any?>) {
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> kotlin.Unit
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult()
        }
    }

    fun send(element: Any?, cont: coroutines.Resumable): Any? = (suspend { channel.send(element) }).startCoroutineUninterceptedOrReturn(cont)
}
