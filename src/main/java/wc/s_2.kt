package wc

import kotlinx.coroutines.channels.ProducerScope

/** Renamed kotlinx ProducerScope (the receiver of a channelFlow/callbackFlow body); r_2 is the one implementation. */
interface s_2 : ProducerScope<Any?>
