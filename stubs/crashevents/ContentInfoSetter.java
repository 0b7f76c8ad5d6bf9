// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (AAR only): the content-info builder calls.
package crashevents;

import android.net.Uri;

import contentinfo.CompatContentInfo;

public interface ContentInfoSetter {
    void setContentUri(Uri uri);

    void setContentFlags(int flags);

    CompatContentInfo build();
}
