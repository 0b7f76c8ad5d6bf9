package app.billing3;

import com.google.android.gms.internal.measurement.IapHelpers;
import zaltalin.support.BillingException;
import plugin.bridge.PluginBridge;

import java.util.Collection;
import java.util.List;

public final class QueryPurchasesContinuation extends bc.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) throws BillingException {
        this.result = object;
        // Sets the top bit of label before re-entering IapHelpers.l with null arguments and this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return IapHelpers.l(null, null, false, this);
    }

    public QueryPurchasesContinuation(coroutines.Resumable continuation) {
        super(continuation);
    }

    public h3.f_2 billingClient;
    public PluginBridge store;
    public List purchases;
    public Collection productIds;
    public boolean acknowledged;
}
