package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * kotlinx ContextScope (CoroutineScope(context)) under both names the code uses: uc.ContextScope (realContext())
 * and coroutines.Scope (getCoroutineContext()). Launched blocks get one of these as receiver.
 */
open class TaskScope(context: CoroutineContext) : uc.ContextScope, Scope {
    override val coroutineContext: continuations.CoroutineContext =
        context as? continuations.CoroutineContext ?: continuations.CoroutineContext(context)

    override fun realContext(): CoroutineContext = coroutineContext.real

    override fun toString(): String = "CoroutineScope(coroutineContext=${coroutineContext.real})"
}
