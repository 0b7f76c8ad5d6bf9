package xc

/** Renamed kotlinx ThrowingCollector: rethrows cause when anything is emitted to it. */
class ThrowingCollector(@JvmField val cause: Throwable) : Collector {
    override suspend fun emit(value: Any?) {
        throw cause
    }
}
