package coroutines

/** kotlinx.coroutines.CoroutineScope as MultiCaseSuspendLambda names it. */
interface Scope : kotlinx.coroutines.CoroutineScope {
    override val coroutineContext: continuations.CoroutineContext
}
