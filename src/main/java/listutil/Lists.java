package listutil;

import java.util.Collections;
import java.util.List;

/** Renamed kotlin.collections.CollectionsKt.listOf(element). */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
