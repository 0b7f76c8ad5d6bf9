package xc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.emitAll

/** Renamed kotlinx FlowKt: emitAll(channel) (the code passes consume = true: the channel is cancelled at the end). */
object FlowKt {
    @JvmStatic
    fun emitAll(collector: Collector, channel: ReceiveChannel<Any?>, consume: Boolean, cont: coroutines.Resumable): Any? =
        (suspend { collector.emitAll(channel) }).startCoroutineUninterceptedOrReturn(cont)
}
