/*
 * Starts one purchase screen on client from activity for the first sku in flow.args. It records
 * the flow on module before launching, so the later purchases-updated outcome is treated as
 * awaited. If the launch is refused, it clears that record again.
 */
package zaltalin.support;

import android.app.Activity;
import app.billing.BillingResult;
import app.billing3.AndroidPurchaseArgs;
import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts Play's purchase screen. Resumes with null once the screen is up; the outcome arrives later
 * through the module's purchases-updated listener as a purchase or a purchase error.
 */
public final class PurchaseCallbackHandler implements Function1<Object, Object> {
    public final PurchaseFlowHandler flow;
    public final IapModule module;
    public final h3.f_2 client;
    public final Activity activity;
    public final CoroutineScope scope;

    public PurchaseCallbackHandler(PurchaseFlowHandler flow, IapModule module, h3.f_2 client, Activity activity, CoroutineScope scope) {
        this.flow = flow;
        this.module = module;
        this.client = client;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object operation) {
        ResumeHandler handler = (ResumeHandler) operation;
        AndroidPurchaseArgs args = flow.args;
        // A null or empty sku list fails with DeveloperError before module or client are touched.
        if (args.skus == null || args.skus.isEmpty()) {
            ResumeHandler.fail(handler, new DeveloperError("At least one sku is required"));
            return kotlin.Unit.INSTANCE;
        }
        // Only the first sku is launched, so ["a", "b"] buys a alone.
        String sku = (String) args.skus.get(0);
        // A null type defaults to inapp.
        String type = args.type == null ? "inapp" : args.type.value;
        module.startedPurchase(client, type);
        // A null useAlternativeBilling counts as false, and any non-null developerBillingOption
        // counts as true.
        BillingResult result = client.launchBillingFlow(activity, sku, type, Boolean.TRUE.equals(args.useAlternativeBilling),
                args.developerBillingOption != null);
        // On refusal the error carries the whole sku list, not just the sku that was launched.
        if (result.responseCode != 0) {
            module.startedPurchase(null, null);
            ResumeHandler.fail(handler, BillingErrors.c(result.responseCode, result.debugMessage, args.skus));
        } else {
            ResumeHandler.succeed(handler, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
