package zaltalin.support;

import android.app.Activity;
import app.billing3.ResumeHandler;
import functions.Action1;

/**
 * Two billing-program calls: the availability check (resumes with BillingProgramAvailability; Play's
 * BILLING_UNAVAILABLE means "not available") and the information dialog (resumes with the response code).
 */
public final class c3_2 implements Action1 {
    public final h3.f_2 client;
    public final int program;
    public final BillingProgram billingProgram;
    public final Activity activity;
    public final boolean dialog;

    public c3_2(h3.f_2 client, int program, n3_2 module, BillingProgram billingProgram, uc.ContextScope scope) {
        this.client = client;
        this.program = program;
        this.billingProgram = billingProgram;
        this.activity = null;
        this.dialog = false;
    }

    public c3_2(int program, k_2 params, h3.f_2 client, Activity activity, n3_2 module) {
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
                    ResumeHandler.fail(handler, r5_2.c(result.responseCode, result.debugMessage, null));
                } else {
                    ResumeHandler.succeed(handler, Integer.valueOf(result.responseCode));
                }
            });
        } else {
            client.isBillingProgramAvailableAsync(program, result -> {
                if (result.responseCode == 0 || result.responseCode == 3) {
                    ResumeHandler.succeed(handler, new BillingProgramAvailability(billingProgram, result.responseCode == 0));
                } else {
                    ResumeHandler.fail(handler, r5_2.c(result.responseCode, result.debugMessage, null));
                }
            });
        }
        return vb.l_2.a;
    }
}
