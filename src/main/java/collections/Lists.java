package collections;

import java.util.List;

/** Renamed kotlin.collections.CollectionsKt.first. */
public final class Lists {
    private Lists() {
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
