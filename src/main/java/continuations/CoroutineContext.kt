package continuations

import kotlinx.coroutines.Job

/**
 * kotlin.coroutines.CoroutineContext as MultiCaseSuspendLambda names it: a view of a real context
 * that also answers coroutines.JobKey.KEY with the context's Job wrapped as a JobElement.
 */
class CoroutineContext(@JvmField val real: kotlin.coroutines.CoroutineContext) : kotlin.coroutines.CoroutineContext by real {
    @Suppress("UNCHECKED_CAST")
    override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        if (key === coroutines.JobKey.KEY) {
            val job = real[Job] ?: return null
            return coroutines.JobElement(job) as E
        }
        return real[key]
    }

    override fun toString(): String = real.toString()
}
