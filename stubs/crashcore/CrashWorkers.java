// Stand-in for Crashlytics' CrashlyticsWorkers: the common and disk-write workers.
package crashcore;

public final class CrashWorkers {
    public final CrashWorker commonWorker = new CrashWorker("crashlytics-common");
    public final CrashWorker diskWorker = new CrashWorker("crashlytics-disk");
}
