/*
 * Stores set elements as keys of an insertion-ordered map and mirrors its count in size; additions
 * are refused once frozen.
 */
package collections;

import java.util.LinkedHashMap;

/** Renamed kotlin.collections.builders.MapBuilder (the backing of BuildableSet): insertion order, freeze. */
public final class BuildableMap {
    final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public int size;
    private boolean frozen;

    public void freeze() {
        frozen = true;
    }

    boolean put(Object key) {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        // True only for a new key; a duplicate keeps its first position and leaves size unchanged.
        boolean added = !entries.containsKey(key);
        entries.put(key, Boolean.TRUE);
        size = entries.size();
        return added;
    }
}
