// Stand-in for the Google Mobile Ads SDK AdValue (GMA SDK, not on Maven Central).
package admob;

/** Revenue of one paid event. */
public final class AdRevenue {
    /** SDK order: the plugin maps the ordinal straight to the Dart precision. */
    public enum Precision {
        UNKNOWN,
        ESTIMATED,
        PUBLISHER_PROVIDED,
        PRECISE
    }

    public final Precision precision;
    public final String currencyCode;
    public final long valueMicros;

    public AdRevenue(Precision precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
