// Stand-in for the gms measurement Phenotype flag (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One named flag with its default. get() returns the value the flag service has configured for
 * the name, read as the default's type, or the default when nothing (or nothing readable) is set.
 */
public final class PhenotypeFlag {
    // The flag service: name -> configured value.
    private static final Map<String, Object> CONFIGURED = new ConcurrentHashMap<>();

    private final String name;
    private final Object defaultValue;

    public PhenotypeFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Sets the value the flag service hands out for name; null clears it. */
    public static void set(String name, Object value) {
        if (value == null) {
            CONFIGURED.remove(name);
        } else {
            CONFIGURED.put(name, value);
        }
    }

    public Object get() {
        Object value = CONFIGURED.get(name);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Long) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        if (defaultValue instanceof Boolean) {
            if (value instanceof Boolean) {
                return value;
            }
            String text = value.toString().trim();
            if (text.equalsIgnoreCase("true")) {
                return Boolean.TRUE;
            }
            if (text.equalsIgnoreCase("false")) {
                return Boolean.FALSE;
            }
            return defaultValue;
        }
        return value;
    }
}
