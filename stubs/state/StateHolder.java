// Stand-in for Crashlytics' DisabledBreadcrumbSource: the breadcrumb source before analytics is available; it keeps nothing.
package state;

import android.os.Bundle;

import crashlytics.BreadcrumbHandler;
import crashsources.ValueProvider;

public final class StateHolder implements ValueProvider {
    @Override
    public void registerHandler(BreadcrumbHandler handler) {
    }

    @Override
    public void recordBreadcrumb(String name, Bundle bundle) {
    }
}
