// Stand-in for the Google Mobile Ads SDK dependency component (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import core.Component;

import coroutines.TaskScope;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The SDK component: context, the ad server, and the SDK scope whose tasks run on the main looper.
 * c is the component itself; T2 supplies the dispatcher (uc1); u supplies the SDK scope.
 */
public final class fb0 extends Component {
    public final Context context;
    public final fb0 c;
    public final AdServer server;
    public final TaskScope scope;
    private final Job job;
    public final Supplier<Object> T2;
    public final Supplier<Object> u;

    public fb0(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.c = this;
        this.server = AdServer.load();
        Handler main = new Handler(Looper.getMainLooper());
        this.job = SupervisorKt.SupervisorJob(null);
        this.scope = new TaskScope(job.plus(ExecutorsKt.from(main::post)));
        uc1 dispatcher = new uc1(scope);
        this.T2 = () -> dispatcher;
        this.u = () -> scope;
    }

    void cancel() {
        job.cancel(null);
    }
}
