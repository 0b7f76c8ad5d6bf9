package wb;

/** Renamed kotlin.collections.CollectionsKt: o = collectionSizeOrDefault. */
public final class k_2 {
    private k_2() {
    }

    public static int o(Iterable items, int defaultSize) {
        return collections.Iterables.collectionSizeOrDefault(items, defaultSize);
    }
}
