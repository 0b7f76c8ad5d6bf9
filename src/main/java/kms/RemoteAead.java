package kms;

import com.google.crypto.tink.Aead;

import primitives.AeadWrapper;

/**
 * The Aead a KMS client serves for a key URI.
 */
public final class RemoteAead extends AeadWrapper {

    public RemoteAead(Aead aead) {
        super(aead, new byte[0]);
    }
}
