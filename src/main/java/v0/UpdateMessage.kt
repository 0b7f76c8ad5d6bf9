package v0

import kotlin.coroutines.CoroutineContext

/** DataStore Message.Update: transform to run, ack to complete, the state seen by the caller and its context. */
class UpdateMessage(
    @JvmField val transform: Function2<Any?, Any?, Any?>,
    @JvmField val ack: uc.CompletableDeferredImpl,
    @JvmField val lastState: versions.Version,
    @JvmField val callerContext: CoroutineContext,
)
