// Stand-in for Firebase's Qualified (firebase-components, Google Maven only): an interface type with an optional qualifier.
package components;

import java.util.Objects;

/**
 * A null qualifier means unqualified here, while Firebase's Qualified uses an Unqualified marker
 * class.
 */
public final class SettingValue {
    public final Class<?> qualifier;
    public final Class<?> type;

    public SettingValue(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SettingValue)) {
            return false;
        }
        SettingValue other = (SettingValue) o;
        return type.equals(other.type) && Objects.equals(qualifier, other.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 1000003 ^ Objects.hashCode(qualifier);
    }

    @Override
    public String toString() {
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
