// Stand-in for androidx.core InputContentInfoCompat.InputContentInfoCompatImpl (AndroidX core AAR).
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri getUri();

    ClipDescription getDescription();

    Uri getSecondaryUri();

    /** The platform InputContentInfo, or null when there is none. */
    Object resolveNull();

    void requestPermission();
}
