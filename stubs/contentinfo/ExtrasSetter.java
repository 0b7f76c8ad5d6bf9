// Stand-in for androidx.core ContentInfoCompat.BuilderCompat.setExtras (AndroidX core AAR; the other builder calls are in crashevents.ContentInfoSetter).
package contentinfo;

import android.os.Bundle;

public interface ExtrasSetter {
    void setExtras(Bundle extras);
}
