package helpers;

import java.io.Closeable;
import java.util.List;

/** Renamed kotlin.io.CloseableKt.closeFinally and CollectionsKt.getLastIndex. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
