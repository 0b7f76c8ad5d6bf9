// Stand-in for Crashlytics' StackTraceTrimmingStrategy (firebase-crashlytics).
package app.trace;

public interface ReportingHook {
    StackTraceElement[] trimStackTrace(StackTraceElement[] trace);
}
