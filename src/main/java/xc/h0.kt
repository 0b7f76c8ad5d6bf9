package xc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

/** Renamed kotlinx FlowKt: e = emitAll(channel) (the code passes consume = true: the channel is cancelled at the end), f = first. */
object h0 {
    @JvmStatic
    fun e(collector: g_2, channel: ReceiveChannel<Any?>, consume: Boolean, cont: zb.c_2): Any? =
        (suspend { collector.emitAll(channel) }).startCoroutineUninterceptedOrReturn(cont)

    @JvmStatic
    suspend fun f(flow: Flow<Any?>): Any? = flow.first()
}
