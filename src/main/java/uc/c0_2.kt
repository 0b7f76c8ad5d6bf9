package uc

/** Renamed kotlinx.coroutines.CoroutineScope; g() is its coroutineContext. */
interface c0_2 : kotlinx.coroutines.CoroutineScope {
    fun g(): kotlin.coroutines.CoroutineContext
}
