// Stand-in for Flutter's PlatformViewFactory (Flutter engine embedding, not on Maven Central).
package ads;

import android.content.Context;

import io.flutter.plugin.platform.g_2;

/** Makes the platform view for a "create" call; args are the decoded creation params. */
public abstract class ViewFactory {
    public abstract g_2 create(Context context, Object args);
}
