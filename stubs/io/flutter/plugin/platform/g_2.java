// Stand-in for Flutter's PlatformView (Flutter engine embedding).
package io.flutter.plugin.platform;

import android.view.View;

public interface g_2 {
    View getView();
}
