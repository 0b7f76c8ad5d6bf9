/*
 * Lists the four output-prefix variants an AES-CMAC key can take.
 */
package mac;

/**
 * Tink AesCmacParameters.Variant.
 */
public enum CmacVariant {
    NO_PREFIX,
    LEGACY,
    CRUNCHY,
    TINK
}
