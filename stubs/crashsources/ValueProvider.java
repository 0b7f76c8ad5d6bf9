// Stand-in for Crashlytics' BreadcrumbSource + AnalyticsEventReceiver: takes a breadcrumb handler, then turns analytics events into breadcrumbs.
package crashsources;

import android.os.Bundle;

import crashlytics.BreadcrumbHandler;

public interface ValueProvider {
    void registerHandler(BreadcrumbHandler handler);

    void recordBreadcrumb(String name, Bundle bundle);
}
