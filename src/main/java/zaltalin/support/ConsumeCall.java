/*
 * Runs one consume of params on client and resumes the waiting operation with the callback's
 * result unchanged, so a non-zero response code still arrives as a success value that the caller
 * has to check.
 */
package zaltalin.support;

import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;

/** Consumes a purchase; resumes with Play's BillingResult. */
public final class ConsumeCall implements Function1<Object, Object> {
    public final h3.f_2 client;
    public final app.billing.t_2 params;
    public final int kind;

    public ConsumeCall(h3.f_2 client, app.billing.t_2 params, int kind) {
        this.client = client;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object operation) {
        ResumeHandler handler = (ResumeHandler) operation;
        client.consumeAsync(params, (result, token) -> ResumeHandler.succeed(handler, result));
        return kotlin.Unit.INSTANCE;
    }
}
