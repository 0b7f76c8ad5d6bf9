package aead;

import crypto.KeyParameters;

/**
 * Tink LegacyKmsAeadParameters: the KMS key URI and the variant.
 */
public final class RemoteAeadParameters extends KeyParameters {

    public final String keyUri;

    public final KmsVariant variant;

    public RemoteAeadParameters(String keyUri, KmsVariant variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
