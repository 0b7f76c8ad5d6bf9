// Stand-in for the Google Mobile Ads SDK global task dispatcher (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import coroutines.TaskScope;
import functions.AsyncBlock;

import kotlinx.coroutines.Job;

public final class uc1 {
    public final TaskScope scope;

    public uc1(TaskScope scope) {
        this.scope = scope;
    }

    /** Launches the task in the SDK scope (main looper); it is dropped if the SDK stops first. */
    public Job a(AsyncBlock block) {
        return uc.Builders.launch(scope, null, block, 3);
    }
}
