package uc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renamed kotlinx.coroutines.BuildersKt in the decompiled call forms: launch, async and
 * withContext. A block is any Function2 called as invoke(receiver, continuation): a bc.SuspendLambda /
 * SuspendLambdaBase subclass (BillingTask, MultiCaseSuspendLambda, PurchaseEventSender...) or a
 * real Kotlin suspend lambda. The receiver is a coroutines.TaskScope of the running coroutine.
 * mask is the decompiled default-argument mask (3 = default context and start); a null context
 * means none.
 */
object Builders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { invokeBlock(block, coroutines.TaskScope(coroutineContext)) }

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext) { invokeBlock(block, coroutines.TaskScope(coroutineContext)) }

    /** withContext(context) { block }: returns the value, or COROUTINE_SUSPENDED and later resumes cont. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, cont: coroutines.Resumable): Any? {
        val body: suspend () -> Any? = { withContext(context) { invokeBlock(block, coroutines.TaskScope(coroutineContext)) } }
        return body.startCoroutineUninterceptedOrReturn(cont)
    }

    /** Runs a decompiled-style block from real suspend code: block.invoke(receiver, continuation). */
    @JvmStatic
    suspend fun invokeBlock(block: Any, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        @Suppress("UNCHECKED_CAST")
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, continuations.ContinuationAdapter.of(cont))
    }
}
