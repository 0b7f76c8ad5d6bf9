package zaltalin.support;

import app.billing.CountryInfo;
import app.billing3.ResumeHandler;
import functions.Action1;

/** Kind 2: the Play storefront's country code (from Play's billing config) of the module's connection. */
public final class s2 extends bc.SuspendLambda implements ic.p_2 {
    public final n3_2 module;
    public final int kind;
    public int label;

    public s2(n3_2 module, zb.c_2 completion, int kind) {
        super(2, completion);
        this.module = module;
        this.kind = kind;
    }

    @Override
    public zb.c_2 create(Object value, zb.c_2 completion) {
        return new s2(module, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((s2) create(scope, (zb.c_2) completion)).invokeSuspend(vb.l_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label != 0) {
            y4.e.k(result);
            return ((CountryInfo) result).countryCode;
        }
        y4.e.k(result);
        h3.f_2 client = module.getB();
        if (client == null || !client.isReady()) {
            throw BillingError.notReady;
        }
        Action1 call = operation -> {
            client.getBillingConfigAsync((billingResult, config) -> {
                if (billingResult.responseCode != 0) {
                    ResumeHandler.fail((ResumeHandler) operation, r5_2.c(billingResult.responseCode, billingResult.debugMessage, null));
                } else {
                    ResumeHandler.succeed((ResumeHandler) operation, config);
                }
            });
            return vb.l_2.a;
        };
        label = 1;
        Object config = module.e_2.i(client, call, this);
        if (config == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return config;
        }
        return ((CountryInfo) config).countryCode;
    }
}
