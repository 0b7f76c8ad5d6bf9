// Stand-in for Crashlytics' AnalyticsDeferredProxy "connector available" handler: once analytics is there, breadcrumbs go to a receiver fed to the waiting handlers.
package observers;

import java.util.List;

import app.billing.BillingComponents;
import app.bridge.PlatformBridge;
import crashlytics.BreadcrumbHandler;

public final class ComponentsObserver {
    public final BillingComponents proxy;

    public ComponentsObserver(BillingComponents proxy) {
        this.proxy = proxy;
    }

    public void onAvailable(Object connector) {
        PlatformBridge receiver = new PlatformBridge((Object) null, 0);
        synchronized (proxy) {
            for (Object handler : (List<?>) proxy.owner) {
                receiver.registerHandler((BreadcrumbHandler) handler);
            }
            proxy.delegate = receiver;
        }
    }
}
