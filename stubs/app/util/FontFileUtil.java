// Stand-in for AndroidX TypefaceCompatUtil's temp-file helpers (AAR only).
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FontFileUtil {
    private FontFileUtil() {
    }

    // A new empty file in the cache dir, or null if none could be created.
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    /**
     * A missing resId returns false here, whereas AndroidX TypefaceCompatUtil.copyToFile lets
     * Resources.NotFoundException propagate.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        try (InputStream in = resources.openRawResource(resId);
                FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
