/*
 * The single key instance that continuations.CoroutineContext matches by identity to answer with a
 * JobElement.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines.Job.Key as MultiCaseSuspendLambda names it. */
class JobKey private constructor() : CoroutineContext.Key<JobElement> {
    companion object {
        @JvmField
        val KEY = JobKey()
    }
}
