// Stand-in for an unidentified library helper built from a Context and a count (PluginBridge kind 18).
package timing;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final int capacity;

    public ContextHelper(Context context, int capacity) {
        this.context = context;
        this.capacity = capacity;
    }
}
