// Stand-in for WorkManager's Constraints (AAR only); network type 1 is NOT_REQUIRED.
package work;

public final class JobConstraints {
    public static final JobConstraints NONE = none();

    public UriTriggers contentUriTriggers;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public int requiredNetworkType;
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;

    // The int only selects this bare constructor; callers fill every field themselves.
    public JobConstraints(int unused) {
    }

    private static JobConstraints none() {
        JobConstraints constraints = new JobConstraints(0);
        constraints.requiredNetworkType = 1;
        constraints.triggerContentUpdateDelay = -1L;
        constraints.triggerMaxContentDelay = -1L;
        constraints.contentUriTriggers = new UriTriggers();
        return constraints;
    }
}
