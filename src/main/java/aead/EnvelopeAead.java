package aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.KmsEnvelopeAead;

import java.security.GeneralSecurityException;

import primitives.AeadWrapper;

import proto.KeyTemplateProto;

/**
 * Tink KmsEnvelopeAead: a fresh data key of the DEK template per message, wrapped by the remote
 * key-encryption AEAD and stored (length-prefixed) before the ciphertext.
 */
public final class EnvelopeAead extends AeadWrapper {

    /** The associated data used when the data key is wrapped. */
    public static final byte[] SHARED_BYTES = new byte[0];

    public EnvelopeAead(KeyTemplateProto dekTemplate, Aead kek) throws GeneralSecurityException {
        super(new KmsEnvelopeAead(dekTemplate.message, kek), new byte[0]);
    }
}
