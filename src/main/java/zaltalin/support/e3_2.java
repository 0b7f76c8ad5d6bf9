package zaltalin.support;

import android.app.Activity;
import app.billing3.ResumeHandler;
import kotlin.jvm.functions.Function1;

/** Launches an external link of a billing program; resumes with true. */
public final class e3_2 implements Function1<Object, Object> {
    public final int program;
    public final int launchMode;
    public final int linkType;
    public final r0_2 params;
    public final h3.f_2 client;
    public final Activity activity;

    public e3_2(int program, int launchMode, int linkType, r0_2 params, h3.f_2 client, Activity activity, n3_2 module) {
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
        client.launchExternalLink(activity, program, launchMode, linkType, params.e, result -> {
            if (result.responseCode != 0) {
                ResumeHandler.fail(handler, r5_2.c(result.responseCode, result.debugMessage, null));
            } else {
                ResumeHandler.succeed(handler, Boolean.TRUE);
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
