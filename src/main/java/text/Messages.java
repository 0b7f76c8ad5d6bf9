/*
 * Static string-building helpers that join their arguments in the order shown in each body, which
 * can differ from the parameter order. A null String argument appears as "null", as in Java
 * concatenation.
 */
package text;

/** R8's outlined StringBuilder helpers (string templates). */
public class Messages {
    /**
     * Private, so the class is used only through its static methods.
     */
    private Messages() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Adds no quotes itself; it only joins the three parts.
     */
    public static String concatQuoted(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** prefix, number, suffix. */
    public static StringBuilder startBuilder(int number, String prefix, String suffix) {
        // The number comes first among the parameters but sits between prefix and suffix in the
        // text: (3, "n=", ";") gives "n=3;".
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b, String c) {
        // Appends to the caller's builder, which stays changed, and returns its whole text.
        return sb.append(a).append(b).append(c).toString();
    }

    /** prefix followed by the number. */
    public static String joinNumber(int number, String prefix) {
        // Same result as withNumber: (7, "id") gives "id7".
        return prefix + number;
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String withNumbers(int first, int second, String prefix, String middle) {
        // The numbers follow the strings in the text: (1, 2, "a", "-") gives "a1-2".
        return prefix + first + middle + second;
    }
}
