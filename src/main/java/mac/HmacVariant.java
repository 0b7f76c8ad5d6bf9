/*
 * Lists the four output-prefix variants an HMAC key can take.
 */
package mac;

/**
 * Tink HmacParameters.Variant.
 */
public enum HmacVariant {
    NO_PREFIX,
    LEGACY,
    CRUNCHY,
    TINK
}
