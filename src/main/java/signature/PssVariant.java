/*
 * Output-prefix variants of RSA-PSS keys; every one except NO_PREFIX carries a key id.
 */
package signature;

/**
 * Tink RsaSsaPssParameters.Variant.
 */
public enum PssVariant {
    NO_PREFIX,
    LEGACY,
    CRUNCHY,
    TINK
}
