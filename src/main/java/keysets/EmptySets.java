package keysets;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * DataStore's MIGRATE_ALL_KEYS: a set compared by identity, meaning every key.
 */
public final class EmptySets {

    public static final Set EMPTY = Collections.unmodifiableSet(new LinkedHashSet());

    private EmptySets() {
    }
}
