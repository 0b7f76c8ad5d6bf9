package v0

/** DataStoreImpl data's onCompletion lambda (one collector fewer; nothing to do single-process, see o_2). */
class p_2(store: c0_2, completion: zb.c_2?) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, cont: Any?): Any? = kotlin.Unit
}
