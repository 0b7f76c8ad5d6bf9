package subtle;

import com.google.crypto.tink.subtle.AesCtrJceCipher;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;
import com.google.crypto.tink.subtle.PrfMac;

import primitives.AeadWrapper;

/**
 * Tink EncryptThenAuthenticate (AES-CTR-HMAC) with an output prefix: prefix, IV and ciphertext,
 * then the tag over associated data, IV, ciphertext and the associated data's bit length.
 */
public final class EncryptThenMac extends AeadWrapper {

    public EncryptThenMac(AesCtrJceCipher cipher, PrfMac mac, int tagSize, byte[] prefix) {
        super(new EncryptThenAuthenticate(cipher, mac, tagSize), prefix);
    }
}
