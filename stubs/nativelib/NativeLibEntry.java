// Stand-in for ReLinker's ZipFileInZipEntry merged with a pair holder: a native library found inside an APK, or two values.
package nativelib;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibEntry {
    public final int kind;
    public ZipFile zipFile;
    public ZipEntry zipEntry;
    public Object first;
    public Object second;

    public NativeLibEntry(int kind, boolean unused) {
        this.kind = kind;
    }
}
