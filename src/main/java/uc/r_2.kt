package uc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** Renamed kotlinx CompletableDeferredImpl: t = await in the decompiled call form. */
class r_2 {
    @JvmField
    val deferred: CompletableDeferred<Any?> = CompletableDeferred()

    fun t(cont: zb.c_2): Any? = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(cont)
}
