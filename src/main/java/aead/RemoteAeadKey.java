/*
 * Holds a remote AEAD key's parameters, id requirement and derived output prefix; only create
 * builds one, so the prefix always agrees with the variant and id.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import java.security.GeneralSecurityException;

/**
 * Tink LegacyKmsAeadKey.
 */
public final class RemoteAeadKey extends WindowCallbackDelegate {

    public final RemoteAeadParameters parameters;

    public final ByteSequence outputPrefix;

    public final Integer idRequirement;

    private RemoteAeadKey(RemoteAeadParameters parameters, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    /**
     * For example, TINK with id 42 gets the TINK prefix for 42, while NO_PREFIX with id 42 throws.
     */
    public static RemoteAeadKey create(RemoteAeadParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return new RemoteAeadKey(parameters, KmsVariantMapping.prefixFor(parameters.variant, idRequirement), idRequirement);
    }
}
