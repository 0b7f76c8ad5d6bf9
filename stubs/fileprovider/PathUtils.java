// Stand-in for androidx.core FileProvider's path-strategy statics (AndroidX core AAR).
package fileprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import java.io.File;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Reads the provider's "android.support.FILE_PROVIDER_PATHS" XML. Not cached per authority as on a device:
     * the roots are the context's own folders, which a test host gives each app anew.
     */
    public static ProviderConfig getPathStrategy(Context context, String authority) {
        try {
            return parse(context, authority);
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
    }

    public static String normalizePath(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static ProviderConfig parse(Context context, String authority) throws IOException, XmlPullParserException {
        ProviderConfig config = new ProviderConfig(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlPullParser in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = in.getName();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            File target = null;
            // AndroidX also accepts "external-media-path"; this stub has no case for it, so such
            // an entry adds no root.
            switch (tag) {
                case "root-path":
                    target = new File("/");
                    break;
                case "files-path":
                    target = context.getFilesDir();
                    break;
                case "cache-path":
                    target = context.getCacheDir();
                    break;
                case "external-path":
                    target = Environment.getExternalStorageDirectory();
                    break;
                case "external-files-path":
                    target = context.getExternalFilesDir(null);
                    break;
                case "external-cache-path":
                    target = context.getExternalCacheDir();
                    break;
                default:
                    break;
            }
            // An entry with no name attribute is skipped here, while AndroidX rejects an empty
            // name with IllegalArgumentException.
            if (target != null && name != null) {
                File root = path == null ? target : new File(target, path);
                config.roots.put(name, root.getCanonicalFile());
            }
        }
        return config;
    }
}
