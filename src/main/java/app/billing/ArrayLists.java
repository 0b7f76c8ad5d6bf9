package app.billing;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg), as the device-info handler calls it. */
public final class ArrayLists {
    private ArrayLists() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
