package j9

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Merged suspend lambdas; kind 13 is the DataStore write actor's consumer loop. */
class ActorConsumer(private val actor: v0.DataStoreImpl.Actor, completion: coroutines.Resumable?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, cont: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { actor.store.consumeMessages() }).startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
    }
}
