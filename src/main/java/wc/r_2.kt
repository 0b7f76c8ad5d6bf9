package wc

import kotlinx.coroutines.channels.ProducerScope

/** Renamed kotlinx ProducerCoroutine: the real producer (all calls go to it), with its channel also as d. */
class r_2(@JvmField val producer: ProducerScope<Any?>) : s_2, ProducerScope<Any?> by producer {
    @JvmField
    val d: f_2 = f_2(producer.channel)
}
