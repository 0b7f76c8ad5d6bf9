package v0

/**
 * Merged DataStoreImpl suspend lambdas, called as invoke(receiver, continuation). Kind 2: the
 * current state (readState); kind 0: onStart of data (DataStore counts collectors only to watch
 * for writes by other processes, which this single-process store does not do).
 */
class DataStoreLambda(private val store: DataStoreImpl, completion: coroutines.Resumable?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, cont: Any?): Any? = if (kind == 2) store.readState() else kotlin.Unit
}
