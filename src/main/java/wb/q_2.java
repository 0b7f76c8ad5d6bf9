package wb;

import java.util.List;

/** Renamed kotlin.collections.EmptyList: a is the shared empty list. */
public final class q_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private q_2() {
    }
}
