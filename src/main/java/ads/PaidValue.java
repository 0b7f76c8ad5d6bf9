package ads;

/** A paid event's value as sent to Dart (precision 0..3). */
public final class PaidValue {
    public final int precision;
    public final String currencyCode;
    public final long valueMicros;

    public PaidValue(int precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
