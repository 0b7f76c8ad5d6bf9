/*
 * Callable given to a resumable suspension. The constructor used fixes the mode, and invoke starts
 * the matching asynchronous client call, then returns Unit before the client answers. The listener
 * later either succeeds the ResumeHandler or fails it with a BillingError from BillingErrors.c,
 * whose error code follows the response code.
 */
package zaltalin.support;

import android.app.Activity;
import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;

/**
 * Two billing-program calls: the availability check (resumes with BillingProgramAvailability; Play's
 * BILLING_UNAVAILABLE means "not available") and the information dialog (resumes with the response code).
 */
public final class BillingProgramCall implements Function1<Object, Object> {
    public final h3.f_2 client;
    public final int program;
    public final BillingProgram billingProgram;
    public final Activity activity;
    public final boolean dialog;

    public BillingProgramCall(h3.f_2 client, int program, IapModule module, BillingProgram billingProgram, uc.ContextScope scope) {
        this.client = client;
        this.program = program;
        this.billingProgram = billingProgram;
        // The availability constructor keeps no activity and clears dialog, so invoke takes the
        // availability branch.
        this.activity = null;
        this.dialog = false;
    }

    public BillingProgramCall(int program, InformationDialogParams params, h3.f_2 client, Activity activity, IapModule module) {
        this.client = client;
        this.program = program;
        this.billingProgram = params.a;
        this.activity = activity;
        this.dialog = true;
    }

    @Override
    public Object invoke(Object operation) {
        ResumeHandler handler = (ResumeHandler) operation;
        if (dialog) {
            client.showBillingProgramInformationDialog(activity, program, result -> {
                if (result.responseCode != 0) {
                    ResumeHandler.fail(handler, BillingErrors.c(result.responseCode, result.debugMessage, null));
                } else {
                    // Success here always carries 0.
                    ResumeHandler.succeed(handler, Integer.valueOf(result.responseCode));
                }
            });
        } else {
            client.isBillingProgramAvailableAsync(program, result -> {
                // Code 3 still succeeds here, as an availability with isAvailable false; in the
                // dialog branch the same code fails with error code billing-unavailable.
                if (result.responseCode == 0 || result.responseCode == 3) {
                    ResumeHandler.succeed(handler, new BillingProgramAvailability(billingProgram, result.responseCode == 0));
                } else {
                    ResumeHandler.fail(handler, BillingErrors.c(result.responseCode, result.debugMessage, null));
                }
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
