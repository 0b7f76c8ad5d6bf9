package wc

import kotlinx.coroutines.channels.ProducerScope

/** Renamed kotlinx ProducerScope (the receiver of a channelFlow/callbackFlow body); ProducerCoroutine is the one implementation. */
interface ChannelProducer : ProducerScope<Any?>
