/*
 * Fetches the storefront country code as a resumable coroutine body. On the first run it requires
 * a ready client from the module, wraps the callback-based billing-config request in a function,
 * and hands that function to module.e_2.i. It then returns the country code of the config it gets
 * back. create makes a fresh instance per call with the same module and kind, and invoke runs that
 * instance's invokeSuspend.
 */
package zaltalin.support;

import app.billing.CountryInfo;
import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;

/** Kind 2: the Play storefront's country code (from Play's billing config) of the module's connection. */
public final class StorefrontQuery extends bc.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final IapModule module;
    public final int kind;
    public int label;

    public StorefrontQuery(IapModule module, coroutines.Resumable completion, int kind) {
        super(2, completion);
        this.module = module;
        this.kind = kind;
    }

    @Override
    public coroutines.Resumable create(Object value, coroutines.Resumable completion) {
        return new StorefrontQuery(module, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StorefrontQuery) create(scope, (coroutines.Resumable) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A nonzero label means the body is resuming after a suspension, so result already holds
        // the CountryInfo and no request is sent again.
        if (label != 0) {
            kotlin.ResultKt.throwOnFailure(result);
            return ((CountryInfo) result).countryCode;
        }
        kotlin.ResultKt.throwOnFailure(result);
        h3.f_2 client = module.getB();
        if (client == null || !client.isReady()) {
            throw BillingError.notReady;
        }
        Function1<Object, Object> call = operation -> {
            client.getBillingConfigAsync((billingResult, config) -> {
                // Only response code 0 counts as success; any other code fails the operation with
                // an error built from the code and the debug message.
                if (billingResult.responseCode != 0) {
                    ResumeHandler.fail((ResumeHandler) operation, BillingErrors.c(billingResult.responseCode, billingResult.debugMessage, null));
                } else {
                    ResumeHandler.succeed((ResumeHandler) operation, config);
                }
            });
            return kotlin.Unit.INSTANCE;
        };
        label = 1;
        Object config = module.e_2.i(client, call, this);
        if (config == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return config;
        }
        return ((CountryInfo) config).countryCode;
    }
}
