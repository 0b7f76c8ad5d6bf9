package v0

/** DataStoreImpl data's onCompletion lambda (one collector fewer; nothing to do single-process, see DataStoreLambda). */
class DataCompletion(store: DataStoreImpl, completion: coroutines.Resumable?) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, cont: Any?): Any? = kotlin.Unit
}
