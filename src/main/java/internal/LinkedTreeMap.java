package internal;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

/**
 * Insertion-ordered map of the JSON object members (Gson's LinkedTreeMap, kept in a LinkedHashMap).
 * Null keys are refused; null values only when allowNullValues is set.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LinkedTreeMap extends AbstractMap {
    private final boolean allowNullValues;
    private final LinkedHashMap map = new LinkedHashMap();
    private EntrySet entrySet;

    public LinkedTreeMap(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        Objects.requireNonNull(key, "key == null");
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return map.put(key, value);
    }

    @Override
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet(map.entrySet());
        }
        return entrySet;
    }
}
