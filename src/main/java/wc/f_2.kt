package wc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

/**
 * Renamed kotlinx channel send side in the decompiled call forms: k = trySend (returns Unit, a
 * k_2 when closed or an l_2 when full), l = send(element, continuation).
 */
class f_2(@JvmField val channel: SendChannel<Any?>) {
    fun k(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> kotlin.Unit
            result.isClosed -> k_2(result.exceptionOrNull())
            else -> l_2()
        }
    }

    fun l(element: Any?, cont: zb.c_2): Any? = (suspend { channel.send(element) }).startCoroutineUninterceptedOrReturn(cont)
}
