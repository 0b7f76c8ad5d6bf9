package uc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/** Renamed kotlinx AwaitAll: await = await all, giving the list of results. */
class AwaitAll(private val deferreds: Array<out Deferred<Any?>>) {
    fun await(cont: coroutines.Resumable): Any? = (suspend { deferreds.toList().awaitAll() }).startCoroutineUninterceptedOrReturn(cont)
}
