package kms;

import com.google.crypto.tink.Aead;

import crypto.AeadPrimitive;

import java.security.GeneralSecurityException;

/**
 * The Aead a KMS client serves for a key URI.
 */
public final class RemoteAead implements AeadPrimitive {

    private final Aead aead;

    public RemoteAead(Aead aead) {
        this.aead = aead;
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
