/*
 * Copies key and value from ConnectionData, failing with ClassCastException if either is not a
 * String.
 */
package app.billing;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(ConnectionData data) {
        this.key = (String) data.key;
        this.value = (String) data.value;
    }
}
