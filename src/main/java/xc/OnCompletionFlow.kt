package xc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** Renamed kotlinx onCompletion unsafeFlow: block is called as invoke(cause, continuation) after the upstream ends. */
class OnCompletionFlow(upstream: Flow<Any?>, block: Any, kind: Int) : Flow<Any?> {
    private val flow: Flow<Any?> = upstream.onCompletion { cause ->
        uc.Builders.invokeBlock(block, cause)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)

    /** collect in the decompiled call form. */
    fun collect(collector: Collector, cont: coroutines.Resumable): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(cont)
}
