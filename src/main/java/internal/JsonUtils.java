package internal;

import java.math.BigDecimal;

import com.google.gson.internal.NumberLimits;

/** Number text limits of the JSON tree (Gson's NumberLimits). */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static BigDecimal toBigDecimal(String s) {
        return NumberLimits.parseBigDecimal(s);
    }

    /** Refuses number text over 10000 characters, as Gson does before parsing. */
    public static void validateNumber(String s) {
        if (s.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + s.substring(0, 30) + "...");
        }
    }
}
