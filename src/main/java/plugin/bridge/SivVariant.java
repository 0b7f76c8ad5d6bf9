/*
 * Lists the three AES-SIV output-prefix variants; unlike the MAC variants, there is no LEGACY.
 */
package plugin.bridge;

/**
 * Tink AesSivParameters.Variant.
 */
public enum SivVariant {
    NO_PREFIX,
    CRUNCHY,
    TINK
}
