package xc

/** Renamed kotlinx ThrowingCollector: rethrows a when anything is emitted to it. */
class o0_2(@JvmField val a: Throwable) : g_2 {
    override suspend fun emit(value: Any?) {
        throw a
    }
}
