package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Lets a real Kotlin continuation be handed to decompiled code that expects a Resumable. */
class ContinuationAdapter(@JvmField val delegate: Continuation<Any?>) : coroutines.Resumable {
    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

    companion object {
        /** The continuation itself when it already is a Resumable, else an adapter. */
        @JvmStatic
        fun of(cont: Continuation<*>): coroutines.Resumable {
            @Suppress("UNCHECKED_CAST")
            return cont as? coroutines.Resumable ?: ContinuationAdapter(cont as Continuation<Any?>)
        }
    }
}
