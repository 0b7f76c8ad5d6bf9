/*
 * Holds an AES-CTR-HMAC key: its sizes and hash, a separate secret for the AES-CTR cipher and one
 * for the HMAC, and the ciphertext output prefix, stored unchecked.
 */
package aead;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;
import bytes.SecretBytes;

/**
 * Tink AesCtrHmacAeadKey: the AES-CTR key and the HMAC key.
 */
public final class HmacAeadKey extends WindowCallbackDelegate {

    public final HmacAeadParameters parameters;

    public final SecretBytes cipherSecret;

    public final SecretBytes hmacSecret;

    public final ByteSequence outputPrefix;

    public HmacAeadKey(HmacAeadParameters parameters, SecretBytes cipherSecret, SecretBytes hmacSecret, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.cipherSecret = cipherSecret;
        this.hmacSecret = hmacSecret;
        this.outputPrefix = outputPrefix;
    }
}
