package sdk;

import android.os.Build;

/** Kotlin's ReflectSdkVersion: the Android API level, null when not on Android. */
public final class SdkVersion {
    public static final Integer value = read();

    private SdkVersion() {
    }

    private static Integer read() {
        try {
            return Build.VERSION.SDK_INT > 0 ? Build.VERSION.SDK_INT : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
