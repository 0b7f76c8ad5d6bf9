// Stand-in for androidx.privacysandbox AdServicesInfo's S-extension reader (AAR only).
package adservices;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SExtensionInfo {
    public static final SExtensionInfo INSTANCE = new SExtensionInfo();

    private SExtensionInfo() {
    }

    public int version() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
