package wc

import kotlinx.coroutines.channels.ProducerScope

/** Renamed kotlinx ProducerCoroutine: the real producer (all calls go to it), with its channel also as sender. */
class ProducerCoroutine(@JvmField val producer: ProducerScope<Any?>) : ChannelProducer, ProducerScope<Any?> by producer {
    @JvmField
    val sender: ChannelSender = ChannelSender(producer.channel)
}
