package yc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renamed kotlinx ChannelFlow (channelFlow/callbackFlow): block is a decompiled suspend lambda
 * invoked with a wc.ProducerCoroutine producer. produceImpl uses channelFlow's default BUFFERED capacity (a
 * rendezvous channel would drop trySend while the collector is busy); collect runs BillingTask kind 14.
 */
open class ChannelFlow(@JvmField val block: Any) : Flow<Any?> {
    fun produceImpl(scope: CoroutineScope): ReceiveChannel<Any?> =
        scope.produce(capacity = Channel.BUFFERED) { uc.Builders.invokeBlock(block, wc.ProducerCoroutine(this)) }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope {
            uc.Builders.invokeBlock(
                app.billing.zaltalin.BillingTask(xc.Collector.Adapter(collector), this@ChannelFlow, null, 14),
                coroutines.TaskScope(coroutineContext)
            )
        }
    }
}
