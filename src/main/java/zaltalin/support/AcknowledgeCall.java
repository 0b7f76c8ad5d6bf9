/*
 * Callable that starts a purchase acknowledgement. invoke casts its argument to a ResumeHandler
 * and passes the client the params with a listener that succeeds that handler with the result. It
 * returns Unit at once, before the result arrives.
 */
package zaltalin.support;

import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;

/** Acknowledges a purchase; resumes with Play's BillingResult. */
public final class AcknowledgeCall implements Function1<Object, Object> {
    public final h3.f_2 client;
    public final d3.f_2 params;
    public final int kind;

    public AcknowledgeCall(h3.f_2 client, d3.f_2 params, int kind) {
        this.client = client;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object operation) {
        ResumeHandler handler = (ResumeHandler) operation;
        client.acknowledgePurchase(params, result -> ResumeHandler.succeed(handler, result));
        return kotlin.Unit.INSTANCE;
    }
}
