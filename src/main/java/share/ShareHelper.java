package share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import java.io.File;
import kotlin.LazyKt;

/** share_plus's Share: the context, the optional activity and the share cache folder. */
public class ShareHelper {
    public final Object context;
    public Object activity;
    /** Lazy FileProvider authority: "<package>.flutter.share_provider". */
    public final Object authorityLazy;
    /** Lazy PendingIntent mutability flags: FLAG_MUTABLE on API 31+, else 0. */
    public final Object flagsLazy;

    public ShareHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.authorityLazy = LazyKt.lazy(() -> context.getPackageName() + ".flutter.share_provider");
        this.flagsLazy = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 31 ? 0x2000000 : 0);
    }

    public File getSharedDirectory() {
        return new File(((Context) context).getCacheDir(), "share_plus");
    }

    /** "image/png" -> "image"; no "/" -> "*". */
    public static String baseMimeType(String mimeType) {
        if (mimeType == null || !mimeType.contains("/")) {
            return "*";
        }
        return mimeType.substring(0, mimeType.indexOf('/'));
    }
}
