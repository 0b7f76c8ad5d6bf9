package uc

/** Renamed kotlinx.coroutines.CoroutineScope; realContext() is its coroutineContext. */
interface ContextScope : kotlinx.coroutines.CoroutineScope {
    fun realContext(): kotlin.coroutines.CoroutineContext
}
