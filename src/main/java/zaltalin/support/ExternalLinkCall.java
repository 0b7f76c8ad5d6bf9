/*
 * Runs one external-link launch on client from activity and then ends the waiting operation. A
 * zero response code resumes the operation with true. Any other code fails it with
 * BillingErrors.c, which gets the code and the debug message. The ints program, launchMode and
 * linkType go to the client as given.
 */
package zaltalin.support;

import android.app.Activity;
import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;

/** Launches an external link of a billing program; resumes with true. */
public final class ExternalLinkCall implements Function1<Object, Object> {
    public final int program;
    public final int launchMode;
    public final int linkType;
    public final ExternalLinkParams params;
    public final h3.f_2 client;
    public final Activity activity;

    public ExternalLinkCall(int program, int launchMode, int linkType, ExternalLinkParams params, h3.f_2 client, Activity activity, IapModule module) {
        this.program = program;
        this.launchMode = launchMode;
        this.linkType = linkType;
        this.params = params;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object operation) {
        ResumeHandler handler = (ResumeHandler) operation;
        // Only the link URI is read from params; it is field e, which is the last constructor
        // argument of ExternalLinkParams.
        client.launchExternalLink(activity, program, launchMode, linkType, params.e, result -> {
            if (result.responseCode != 0) {
                ResumeHandler.fail(handler, BillingErrors.c(result.responseCode, result.debugMessage, null));
            } else {
                ResumeHandler.succeed(handler, Boolean.TRUE);
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
