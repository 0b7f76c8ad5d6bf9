package app.billing

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.awaitClose

/** Renamed kotlinx ProduceKt: b = awaitClose(block) on a wc.r_2 producer. */
object r_2 {
    @JvmStatic
    fun b(producer: wc.s_2, block: Function0<*>, cont: zb.c_2): Any? =
        (suspend { (producer as wc.r_2).producer.awaitClose { block.invoke() } }).startCoroutineUninterceptedOrReturn(cont)
}
