package v0

import kotlin.coroutines.CoroutineContext

/** Renamed DataStore Message.Update: transform to run, ack to complete, the state seen by the caller and its context. */
class o0_2(
    @JvmField val transform: ic.p_2,
    @JvmField val ack: uc.CompletableDeferredImpl,
    @JvmField val lastState: versions.Version,
    @JvmField val callerContext: CoroutineContext,
)
