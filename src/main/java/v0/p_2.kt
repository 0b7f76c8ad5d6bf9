package v0

/** DataStoreImpl data's onCompletion lambda: one collector fewer. */
class p_2(private val store: c0_2, completion: zb.c_2?) : ic.p_2 {
    override fun invoke(receiver: Any?, cont: Any?): Any? {
        store.collectors.decrementAndGet()
        return kotlin.Unit
    }
}
