// Stand-in for WorkManager's WorkSpec (AAR only); enum values are kept as ints (1 = first constant).
package workspec;

import work.InputData;
import work.JobConstraints;

public final class JobSpec {
    public String id;
    public String workerClassName;
    public String inputMergerClassName;
    public int state;
    public InputData input;
    public InputData output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public JobConstraints constraints;
    public int runAttemptCount;
    public int backoffPolicy;
    public long backoffDelayDuration;
    public long periodStartTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    public boolean expedited;
    public int outOfQuotaPolicy;

    public JobSpec() {
    }

    // Enqueued, empty data, no constraints, exponential backoff of 30 s, not yet scheduled.
    public JobSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.state = 1;
        this.input = InputData.EMPTY;
        this.output = InputData.EMPTY;
        this.constraints = JobConstraints.NONE;
        this.backoffPolicy = 1;
        this.backoffDelayDuration = 30000L;
        this.scheduleRequestedAt = -1L;
        this.outOfQuotaPolicy = 1;
    }
}
