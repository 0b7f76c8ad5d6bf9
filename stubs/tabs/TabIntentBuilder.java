// Stand-in for androidx.browser CustomTabsIntent.Builder (AndroidX browser AAR).
package tabs;

import android.content.Intent;
import android.os.Bundle;
import browser.TabIntent;

public class TabIntentBuilder {
    public final Object intent = new Intent(Intent.ACTION_VIEW);

    public TabIntent build() {
        Intent view = (Intent) intent;
        if (!view.hasExtra("android.support.customtabs.extra.SESSION")) {
            // No session: the extra must still be present (null binder) for browsers to treat it as a Custom Tab.
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            view.putExtras(bundle);
        }
        view.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        return new TabIntent(view, null);
    }
}
