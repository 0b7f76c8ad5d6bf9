package internal;

/** Number text limit of the JSON tree (Gson's private NumberLimits.checkNumberStringLength). */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Refuses number text over 10000 characters, as Gson does before parsing. */
    public static void validateNumber(String s) {
        if (s.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + s.substring(0, 30) + "...");
        }
    }
}
