/*
 * Deferred next attempt of a purchases query, handed to the retry scheduler by
 * PurchasesResponseListener. When run, invoke calls IapHelpers.h with the attempt raised by one
 * and every other setting unchanged. Each retry therefore carries a count one higher than the
 * attempt that failed, and that count is what the next listener compares with maxAttempts.
 */
package app.billing3;

import app.billing.Joiner;
import com.google.android.gms.internal.measurement.IapHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;
import java.util.Set;

public final class RetryAction implements Function0<Object> {
    public final int attempt;
    public final h3.f_2 billingClient;
    public final Joiner billingConnection;
    public final Function1<Object, Object> onSuccess;
    public final int maxAttempts;
    public final Function2<Object, Object, Object> retryScheduler;
    public final long retryDelayMillis;
    public final Double purchaseTimeCutoff;
    public final Set productIds;
    public final String productType;
    public final Map offerTokens;

    public RetryAction(int attempt, int maxAttempts, long retryDelayMillis, h3.f_2 billingClient, Joiner billingConnection, Function1<Object, Object> onSuccess, Function2<Object, Object, Object> retryScheduler, Double purchaseTimeCutoff, String productType, Map offerTokens, Set productIds) {
        this.attempt = attempt;
        this.billingClient = billingClient;
        this.billingConnection = billingConnection;
        this.onSuccess = onSuccess;
        this.maxAttempts = maxAttempts;
        this.retryScheduler = retryScheduler;
        this.retryDelayMillis = retryDelayMillis;
        this.purchaseTimeCutoff = purchaseTimeCutoff;
        this.productIds = productIds;
        this.productType = productType;
        this.offerTokens = offerTokens;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Argument order differs from the constructor: maxAttempts comes first and the raised
        // attempt second. For example, a RetryAction built with attempt 1 and maxAttempts 3 calls
        // h(3, 2, ...).
        IapHelpers.h(this.maxAttempts, this.attempt + 1, this.retryDelayMillis, this.billingClient, this.billingConnection, this.onSuccess, this.retryScheduler, this.purchaseTimeCutoff, this.productType, this.offerTokens, this.productIds);
        return kotlin.Unit.INSTANCE;
    }
}
