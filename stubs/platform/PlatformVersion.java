// Stand-in for Google Play services' PlatformVersion (gms base, not on Maven Central).
package platform;

import android.os.Build;

public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
