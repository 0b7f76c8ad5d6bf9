/*
 * Holds an AES-GCM-SIV key's secret bytes and its ciphertext output prefix, stored as given
 * without checks.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;
import bytes.SecretBytes;

/**
 * Tink AesGcmSivKey.
 */
public final class GcmSivKey extends WindowCallbackDelegate {

    public final SecretBytes secret;

    public final ByteSequence outputPrefix;

    public GcmSivKey(SecretBytes secret, ByteSequence outputPrefix) {
        this.secret = secret;
        this.outputPrefix = outputPrefix;
    }
}
