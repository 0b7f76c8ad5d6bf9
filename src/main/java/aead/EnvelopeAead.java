package aead;

import com.google.crypto.tink.aead.KmsEnvelopeAead;

import crypto.AeadPrimitive;

import java.security.GeneralSecurityException;

import kms.RemoteAead;

import proto.KeyTemplateProto;

/**
 * Tink KmsEnvelopeAead: a fresh data key of the DEK template per message, wrapped by the remote
 * key-encryption AEAD and stored (length-prefixed) before the ciphertext.
 */
public final class EnvelopeAead implements AeadPrimitive {

    /** The associated data used when the data key is wrapped. */
    public static final byte[] SHARED_BYTES = new byte[0];

    private final KmsEnvelopeAead aead;

    public EnvelopeAead(KeyTemplateProto dekTemplate, RemoteAead kek) throws GeneralSecurityException {
        this.aead = new KmsEnvelopeAead(dekTemplate.message, kek);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
