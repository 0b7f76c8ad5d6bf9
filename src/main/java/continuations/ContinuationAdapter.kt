package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Lets a real Kotlin continuation be handed to decompiled code that expects a zb.c_2. */
class ContinuationAdapter(@JvmField val delegate: Continuation<Any?>) : zb.c_2 {
    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

    companion object {
        /** The continuation itself when it already is a zb.c_2, else an adapter. */
        @JvmStatic
        fun of(cont: Continuation<*>): zb.c_2 {
            @Suppress("UNCHECKED_CAST")
            return cont as? zb.c_2 ?: ContinuationAdapter(cont as Continuation<Any?>)
        }
    }
}
