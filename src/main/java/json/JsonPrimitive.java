/*
 * Wraps a single JSON scalar: a Boolean, Number or String, each checked non-null by its
 * constructor. The getAs methods convert between representations, parsing the string form when the
 * stored type does not match. equals compares numbers by value across numeric types rather than by
 * Java class. Because the stored value is final and never changed, deepCopy returns the same
 * instance.
 */
package json;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import internal.JsonUtils;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. BigDecimal, Double, Float
     * and LazilyParsedNumber do not, and a String such as "5" is never integral here.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    @Override
    public final JsonElement deepCopy() {
        return this;
    }

    @Override
    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).booleanValue();
        }
        // A non-Boolean value is parsed from its string form, which is true only for "true"
        // ignoring case; the number 1 gives false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public final double getAsDouble() {
        if (this.value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        return Double.parseDouble(getAsString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, not just instanceof, before the values are compared.
        if (obj != null && JsonPrimitive.class == obj.getClass()) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
            Serializable serializable = this.value;
            Serializable serializable2 = jsonPrimitive.value;
            if (serializable == null) {
                if (serializable2 == null) {
                    return true;
                }
            } else if (isIntegral(this) && isIntegral(jsonPrimitive)) {
                if (!(serializable instanceof BigInteger) && !(serializable2 instanceof BigInteger)) {
                    if (getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue()) {
                        return true;
                    }
                } else {
                    return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
                }
            } else if ((serializable instanceof Number) && (serializable2 instanceof Number)) {
                // Two BigDecimals are compared with compareTo, which ignores scale, so 1.0 equals
                // 1.00.
                if ((serializable instanceof BigDecimal) && (serializable2 instanceof BigDecimal)) {
                    BigDecimal bigDecimal = serializable instanceof BigDecimal ? (BigDecimal) serializable : NumberLimits.parseBigDecimal(getAsString());
                    BigDecimal bigDecimal2 = serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : NumberLimits.parseBigDecimal(jsonPrimitive.getAsString());
                    if (bigDecimal.compareTo(bigDecimal2) == 0) {
                        return true;
                    }
                } else {
                    // Any other pair of numbers is compared as doubles, so Integer 1 equals Double
                    // 1.0, and NaN is treated as equal to NaN.
                    double asDouble = getAsDouble();
                    double asDouble2 = jsonPrimitive.getAsDouble();
                    if (asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2))) {
                        return true;
                    }
                }
            } else {
                // Strings and Booleans use plain equals, so the string "1" never equals the number
                // 1.
                return serializable.equals(serializable2);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        // Integral values hash their long value, and other numbers hash the bits of their double
        // value. Both are folded as (v >>> 32) ^ v, so Integer 5 and Long 5 both hash to 5.
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }

    @Override
    public final int getAsInt() {
        if (this.value instanceof Number) {
            return getAsNumber().intValue();
        }
        // A string is parsed with Integer.parseInt, and a Boolean's "true" or "false" fails with
        // NumberFormatException.
        return Integer.parseInt(getAsString());
    }

    @Override
    public final long getAsLong() {
        if (this.value instanceof Number) {
            return getAsNumber().longValue();
        }
        return Long.parseLong(getAsString());
    }

    @Override
    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        // A string is wrapped in a LazilyParsedNumber, so it is not checked as a number until that
        // number is read. A Boolean throws here.
        if (serializable instanceof String) {
            return new LazilyParsedNumber((String) serializable);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            // Numbers use their own toString, so Double 1.0 gives "1.0" and Integer 1 gives "1".
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + String.valueOf(serializable.getClass()));
    }

    @Override
    public final float getAsFloat() {
        if (this.value instanceof Number) {
            return getAsNumber().floatValue();
        }
        return Float.parseFloat(getAsString());
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // Long, Integer, Short and Byte are widened through long.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        // Any other value goes through its string form, is checked by JsonUtils.validateNumber,
        // and is then parsed by BigInteger. Only whole-number strings succeed, so Double 1.5 or
        // the string "1.5" fails.
        String asString = getAsString();
        JsonUtils.validateNumber(asString);
        return new BigInteger(asString);
    }
}
