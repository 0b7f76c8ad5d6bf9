/*
 * Asks client for reporting details of one billing program and ends the waiting operation with the
 * answer. program and type go to the client as given, and type may be null. billingProgram only
 * supplies the value that is echoed back.
 */
package zaltalin.support;

import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;
import java.util.Map;

/** Creates billing-program reporting details; resumes with {billingProgram, externalTransactionToken}. */
public final class ReportingDetailsCall implements Function1<Object, Object> {
    public final int program;
    public final Integer type;
    public final h3.f_2 client;
    public final BillingProgram billingProgram;

    public ReportingDetailsCall(int program, Integer type, h3.f_2 client, BillingProgram billingProgram) {
        this.program = program;
        this.type = type;
        this.client = client;
        this.billingProgram = billingProgram;
    }

    @Override
    public Object invoke(Object operation) {
        ResumeHandler handler = (ResumeHandler) operation;
        client.createBillingProgramReportingDetailsAsync(program, type, (result, token) -> {
            // Any non-zero code fails the operation with BillingErrors.c of the code and debug
            // message, with null in place of skus.
            if (result.responseCode != 0) {
                ResumeHandler.fail(handler, BillingErrors.c(result.responseCode, result.debugMessage, null));
                return;
            }
            // The map keeps billingProgram before externalTransactionToken, and the token is put
            // exactly as the callback gave it.
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("billingProgram", billingProgram.value);
            details.put("externalTransactionToken", token);
            ResumeHandler.succeed(handler, details);
        });
        return kotlin.Unit.INSTANCE;
    }
}
