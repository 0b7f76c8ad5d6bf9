package v0

/**
 * Merged DataStoreImpl suspend lambdas, called as invoke(receiver, continuation). Kind 2: the
 * current state (readState); kind 0: onStart of data (one more collector).
 */
class o_2(private val store: c0_2, completion: zb.c_2?, private val kind: Int) : ic.p_2 {
    override fun invoke(receiver: Any?, cont: Any?): Any? = when (kind) {
        2 -> store.readState()
        else -> {
            store.collectors.incrementAndGet()
            kotlin.Unit
        }
    }
}
