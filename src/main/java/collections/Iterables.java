package collections;

import java.util.Collection;

/** Renamed kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class Iterables {
    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
