package xc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/**
 * Merged kotlinx unsafeFlow operators. Kind 0: (onStart block, upstream); kind 2: (upstream,
 * takeWhile predicate); kind 1: (upstream, dropWhile predicate). Blocks are decompiled suspend
 * lambdas called as invoke(value, continuation).
 */
class UnsafeFlow(kind: Int, first: Any, second: Any) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val flow: Flow<Any?> = when (kind) {
        0 -> (second as Flow<Any?>).onStart { uc.Builders.invokeBlock(first, Collector.Adapter(this)) }
        2 -> (first as Flow<Any?>).takeWhile { uc.Builders.invokeBlock(second, it) as Boolean }
        else -> (first as Flow<Any?>).dropWhile { uc.Builders.invokeBlock(second, it) as Boolean }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
