package aead;

import crypto.KeyParameters;

/**
 * Tink LegacyKmsEnvelopeAeadParameters: the KMS key-encryption key URI, the parameters of the
 * data-encryption keys and the variant.
 */
public final class RemoteEnvelopeParameters extends KeyParameters {

    public final String kekUri;

    public final DekParameters dekParameters;

    public final KmsVariant variant;

    public RemoteEnvelopeParameters(String kekUri, DekParameters dekParameters, KmsVariant variant) {
        this.kekUri = kekUri;
        this.dekParameters = dekParameters;
        this.variant = variant;
    }
}
