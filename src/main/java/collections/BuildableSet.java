/*
 * A set whose additions go to a BuildableMap, so it keeps insertion order and rejects additions
 * after freezing.
 */
package collections;

import java.util.AbstractSet;
import java.util.Iterator;

/** Renamed kotlin.collections.builders.SetBuilder (buildSet): read-only once its backing map is frozen. */
public final class BuildableSet extends AbstractSet<Object> {
    public static final BuildableSet EMPTY = new BuildableSet();

    static {
        // Makes add on the shared EMPTY set throw UnsupportedOperationException.
        EMPTY.backing.freeze();
    }

    public final BuildableMap backing = new BuildableMap();

    @Override
    public boolean add(Object element) {
        return backing.put(element);
    }

    @Override
    public Iterator<Object> iterator() {
        // The unmodifiable view makes iterator removal throw, which keeps the size field, updated
        // only in put, in step with the map.
        return java.util.Collections.unmodifiableSet(backing.entries.keySet()).iterator();
    }

    @Override
    public int size() {
        return backing.size;
    }
}
