/*
 * Base type of the JSON tree. Each subclass supplies deepCopy and overrides only the conversions
 * it supports; any other conversion throws, with the subclass's simple name as the message.
 */
package json;

/**
 * Base of the JSON tree (Gson's JsonElement under the project's name). Conversions a node does
 * not support throw UnsupportedOperationException.
 */
public abstract class JsonElement {

    /**
     * Returns an independent copy of the subtree; JsonNull returns its single instance.
     */
    public abstract JsonElement deepCopy();

    /**
     * For example, getAsBoolean on a JsonArray throws UnsupportedOperationException("JsonArray").
     */
    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double getAsDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public float getAsFloat() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
