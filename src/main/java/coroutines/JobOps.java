package coroutines;

import kotlinx.coroutines.DisposableHandle;

/** Renamed Job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
public final class JobOps {
    private JobOps() {
    }

    public static DisposableHandle attach(JobElement job, boolean onCancelling, Completion handler) {
        return job.job.invokeOnCompletion(onCancelling, true, handler);
    }
}
