package collections;

import java.util.List;

/** Renamed kotlin.collections.CollectionsKt.toList. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
