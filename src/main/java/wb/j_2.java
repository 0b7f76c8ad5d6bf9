package wb;

import java.util.List;

/** Renamed kotlin.collections.CollectionsKt: r = distinct. */
public final class j_2 {
    private j_2() {
    }

    public static List<String> r(Iterable<String> items) {
        return kotlin.collections.CollectionsKt.distinct(items);
    }
}
