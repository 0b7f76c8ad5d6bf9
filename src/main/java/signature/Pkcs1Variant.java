/*
 * Output-prefix variants of RSA PKCS#1 keys; every one except NO_PREFIX carries a key id.
 */
package signature;

/**
 * Tink RsaSsaPkcs1Parameters.Variant.
 */
public enum Pkcs1Variant {
    NO_PREFIX,
    LEGACY,
    CRUNCHY,
    TINK
}
