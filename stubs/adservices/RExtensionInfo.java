// Stand-in for androidx.privacysandbox AdServicesInfo's R-extension reader (AAR only).
package adservices;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class RExtensionInfo {
    public static final RExtensionInfo INSTANCE = new RExtensionInfo();

    private RExtensionInfo() {
    }

    public int version() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
