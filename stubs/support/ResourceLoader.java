// Stand-in for AppCompatResources: the same lookup as WindowCallbackDelegate.getColorStateList.
package support;

import app.billing.WindowCallbackDelegate;

public final class ResourceLoader extends WindowCallbackDelegate {
    private ResourceLoader() {
    }
}
