/*
 * Wraps a map's entry set so that size and iteration come straight from the backing set, and
 * removal through the iterator reaches it too.
 */
package internal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Live entry view of a LinkedTreeMap, in insertion order. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EntrySet extends AbstractSet<Map.Entry> {
    private final Set<Map.Entry> entries;

    // Package-private, so only code in this package can create one.
    EntrySet(Set entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
