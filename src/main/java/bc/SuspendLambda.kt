package bc

import kotlin.coroutines.Continuation

/**
 * Renamed kotlin.coroutines.jvm.internal.SuspendLambda. create copies the lambda for one run with
 * the given completion; the subclass's invoke(receiver, completion) does create(...).invokeSuspend(Unit).
 */
abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    abstract fun create(value: Any?, completion: coroutines.Resumable): coroutines.Resumable
}
