/*
 * Holds a ChaCha20-Poly1305 key's secret bytes and the output prefix its ciphertexts start with,
 * both stored as given without checks.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;
import bytes.SecretBytes;

/**
 * Tink ChaCha20Poly1305Key.
 */
public final class CipherBackedKey extends WindowCallbackDelegate {

    public final SecretBytes secret;

    public final ByteSequence outputPrefix;

    public CipherBackedKey(SecretBytes secret, ByteSequence outputPrefix) {
        this.secret = secret;
        this.outputPrefix = outputPrefix;
    }
}
