// Stand-in for AndroidX DataStore's Preferences (AAR only): an immutable key -> value snapshot.
package catalog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Catalog {
    private final Map<Product, Object> entries;

    public Catalog(Map<Product, Object> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public Map<Product, Object> entries() {
        return entries;
    }
}
