package helpers;

/** Renamed kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return collections.Iterables.collectionSizeOrDefault(items, defaultSize);
    }
}
