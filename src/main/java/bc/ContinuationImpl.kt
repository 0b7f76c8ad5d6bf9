package bc

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import outcome.ResultValues

/**
 * Renamed kotlin.coroutines.jvm.internal.ContinuationImpl: a state machine whose body is
 * invokeSuspend(raw result). resumeWith runs the body and, once it returns something other than
 * COROUTINE_SUSPENDED, resumes the completion with it (a loop, as BaseContinuationImpl does).
 */
abstract class ContinuationImpl(@JvmField val completion: Continuation<Any?>?) : coroutines.Resumable {
    private var interceptedCont: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** Receives the raw result: a value, or a failure that results.Results.throwOnFailure rethrows. */
    @Throws(Exception::class)
    abstract fun invokeSuspend(result: Any?): Any?

    /** This continuation wrapped by the context's dispatcher, so resuming it re-dispatches. */
    fun intercepted(): Continuation<Any?> =
        interceptedCont ?: ((context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
            .also { interceptedCont = it })

    final override fun resumeWith(result: Result<Any?>) {
        var current: ContinuationImpl = this
        var raw: Any? = result.getOrElse { results.Failures.create(it) }
        while (true) {
            val completion = current.completion ?: throw IllegalStateException("Trying to resume continuation without completion")
            val outcome: Any? = try {
                val out = current.invokeSuspend(raw)
                if (out === COROUTINE_SUSPENDED) return
                out
            } catch (e: Throwable) {
                results.Failures.create(e)
            }
            current.releaseIntercepted()
            if (completion is ContinuationImpl) {
                current = completion
                raw = outcome
            } else {
                val failure = ResultValues.exceptionOrNull(outcome)
                completion.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
                return
            }
        }
    }

    private fun releaseIntercepted() {
        val cont = interceptedCont
        if (cont != null && cont !== this) {
            context[ContinuationInterceptor]?.releaseInterceptedContinuation(cont)
        }
        interceptedCont = null
    }
}
