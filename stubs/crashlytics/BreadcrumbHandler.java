// Stand-in for Crashlytics' BreadcrumbHandler (as bound to CrashlyticsCore): where breadcrumbs go.
package crashlytics;

import crashcore.CrashReporter;

public final class BreadcrumbHandler {
    public final CrashReporter core;

    public BreadcrumbHandler(CrashReporter core) {
        this.core = core;
    }
}
