/*
 * Holds an AES-GCM key: its IV and tag sizes, its secret bytes and the output prefix of its
 * ciphertexts, stored as given without checks.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;
import bytes.SecretBytes;

/**
 * Tink AesGcmKey.
 */
public final class FixedIvKey extends WindowCallbackDelegate {

    public final FixedIvParameters parameters;

    public final SecretBytes secret;

    public final ByteSequence outputPrefix;

    public FixedIvKey(FixedIvParameters parameters, SecretBytes secret, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.secret = secret;
        this.outputPrefix = outputPrefix;
    }
}
