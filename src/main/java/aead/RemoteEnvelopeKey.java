/*
 * Holds a remote envelope key's parameters, id requirement and derived output prefix; the private
 * constructor leaves create as the only way in, so prefix, variant and id always agree.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import java.security.GeneralSecurityException;

/**
 * Tink LegacyKmsEnvelopeAeadKey.
 */
public final class RemoteEnvelopeKey extends WindowCallbackDelegate {

    public final RemoteEnvelopeParameters parameters;

    public final ByteSequence outputPrefix;

    public final Integer idRequirement;

    private RemoteEnvelopeKey(RemoteEnvelopeParameters parameters, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    /**
     * For example, NO_PREFIX with a null id gets the empty prefix, and TINK with a null id throws.
     */
    public static RemoteEnvelopeKey create(RemoteEnvelopeParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return new RemoteEnvelopeKey(parameters, KmsVariantMapping.prefixFor(parameters.variant, idRequirement), idRequirement);
    }
}
