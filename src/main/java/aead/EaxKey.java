/*
 * Holds an AES-EAX key: its IV and tag sizes, its secret bytes and its ciphertext output prefix,
 * stored as given without checks.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;
import bytes.SecretBytes;

/**
 * Tink AesEaxKey.
 */
public final class EaxKey extends WindowCallbackDelegate {

    public final EaxParameters parameters;

    public final SecretBytes secret;

    public final ByteSequence outputPrefix;

    public EaxKey(EaxParameters parameters, SecretBytes secret, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.secret = secret;
        this.outputPrefix = outputPrefix;
    }
}
