// Stand-in for androidx.core ContentInfoCompat.Api31Impl.setExtras (AndroidX core AAR).
package contentinfo;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelpers {
    private ContentInfoHelpers() {
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
