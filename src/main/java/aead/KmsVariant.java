package aead;

/**
 * Tink LegacyKmsAeadParameters.Variant / LegacyKmsEnvelopeAeadParameters.Variant.
 */
public enum KmsVariant {
    TINK,
    NO_PREFIX
}
