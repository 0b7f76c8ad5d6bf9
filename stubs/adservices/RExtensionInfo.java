// Stand-in for androidx.privacysandbox AdServicesInfo's API 30 (R) extension reader (AAR only).
package adservices;

import android.os.ext.SdkExtensions;

public final class RExtensionInfo {
    public static final RExtensionInfo INSTANCE = new RExtensionInfo();

    private RExtensionInfo() {
    }

    // The AdServices extension version (MeasurementManager's API 33 impl needs 5).
    public int version() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
