/*
 * Output-prefix variants of ECDSA keys; every one except NO_PREFIX carries a key id.
 */
package signature;

/**
 * Tink EcdsaParameters.Variant.
 */
public enum EcdsaVariant {
    NO_PREFIX,
    LEGACY,
    CRUNCHY,
    TINK
}
