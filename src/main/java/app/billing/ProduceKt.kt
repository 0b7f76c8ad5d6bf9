/*
 * Starts awaitClose on the producer without interception, resuming cont: it suspends until the
 * channel closes, then runs block, returning COROUTINE_SUSPENDED while suspended.
 */
package app.billing

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.awaitClose

/** Renamed kotlinx ProduceKt: awaitClose(block) on a wc.ProducerCoroutine producer. */
object ProduceKt {
    @JvmStatic
    fun awaitClose(producer: wc.ChannelProducer, block: Function0<*>, cont: coroutines.Resumable): Any? =
        (suspend { (producer as wc.ProducerCoroutine).producer.awaitClose { block.invoke() } }).startCoroutineUninterceptedOrReturn(cont)
}
