package coroutines

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines.Job as MultiCaseSuspendLambda sees it in a context (see continuations.CoroutineContext). */
class JobElement(@JvmField val job: kotlinx.coroutines.Job) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = JobKey.KEY
}
