package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Renamed OkHttp Util.immutableListOf. */
public final class Immutables {
    private Immutables() {
    }

    public static List listOf(Object... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
