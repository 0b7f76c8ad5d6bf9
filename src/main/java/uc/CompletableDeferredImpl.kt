package uc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** Renamed kotlinx CompletableDeferredImpl: await in the decompiled call form. */
class CompletableDeferredImpl {
    @JvmField
    val deferred: CompletableDeferred<Any?> = CompletableDeferred()

    fun await(cont: coroutines.Resumable): Any? = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(cont)
}
