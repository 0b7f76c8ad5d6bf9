// Stand-in for androidx.core ContentInfoCompat.Api31Impl builder helpers (AndroidX core AAR).
package contentcompat;

import android.content.ClipData;
import android.net.Uri;
import android.view.ContentInfo;

public final class ContentInfoBuilderCompat {
    private ContentInfoBuilderCompat() {
    }

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
