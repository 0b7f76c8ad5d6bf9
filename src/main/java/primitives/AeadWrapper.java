package primitives;

import bytes.ByteSequence;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * An AEAD whose ciphertexts start with a Tink output prefix (LegacyFullAead and the prefixed
 * AesGcmJce / pure-Java ChaCha20Poly1305). The inner AEAD sees neither the prefix nor any change
 * to the associated data.
 */
public class AeadWrapper implements Aead {

    private final Aead inner;

    private final byte[] prefix;

    public AeadWrapper(Aead inner, byte[] prefix) {
        this.inner = inner;
        this.prefix = prefix.clone();
    }

    /** AES-GCM (12-byte IV, 16-byte tag). */
    public AeadWrapper(byte[] key, ByteSequence prefix) throws GeneralSecurityException {
        this(new AesGcmJce(key), prefix.toByteArray());
    }

    /** kind 3: the pure-Java ChaCha20-Poly1305. */
    public AeadWrapper(int kind, byte[] key, byte[] prefix) throws GeneralSecurityException {
        this(new ChaCha20Poly1305(key), prefix);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = inner.encrypt(plaintext, associatedData);
        if (prefix.length == 0) {
            return ciphertext;
        }
        byte[] out = Arrays.copyOf(prefix, prefix.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, out, prefix.length, ciphertext.length);
        return out;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (prefix.length == 0) {
            return inner.decrypt(ciphertext, associatedData);
        }
        if (ciphertext.length < prefix.length
                || !Arrays.equals(prefix, Arrays.copyOf(ciphertext, prefix.length))) {
            throw new GeneralSecurityException("wrong prefix");
        }
        return inner.decrypt(Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length), associatedData);
    }
}
