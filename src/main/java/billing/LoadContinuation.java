/*
 * Holds the locals of BillingPlugin.load across suspension points. invokeSuspend saves the value
 * it is resumed with and calls load again, passing this object.
 */
package billing;

// Keeps the suspended state of BillingPlugin.load between resumptions.
public final class LoadContinuation extends bc.ContinuationImpl {
    public int label;
    public SafeResultCallback callback;
    public kotlin.jvm.functions.Function1<Object, Object> block;
    public kotlinx.coroutines.sync.Mutex lock;
    public boolean flag;
    public int savedInt;
    public Object result;
    public final BillingPlugin plugin;

    public LoadContinuation(BillingPlugin billingPlugin, bc.ContinuationImpl completion) {
        super(completion);
        this.plugin = billingPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption, and the low bits still carry the
        // state number.
        this.label |= Integer.MIN_VALUE;
        return this.plugin.load(null, false, null, this);
    }
}
