package xc

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renamed kotlinx FlowCollector: a real FlowCollector that decompiled code calls as
 * emit(value, continuation). Adapter wraps any real collector.
 */
interface Collector : FlowCollector<Any?> {
    fun emit(value: Any?, cont: coroutines.Resumable): Any? = (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(cont)

    class Adapter(private val delegate: FlowCollector<Any?>) : Collector {
        override suspend fun emit(value: Any?) = delegate.emit(value)
    }
}
