package k2

/** Merged Function0 lambdas; kind 5 disposes the captured handle (awaitClose's block). */
class DisposeOnClose(private val handle: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        (handle as kotlinx.coroutines.DisposableHandle).dispose()
        return kotlin.Unit
    }
}
