package primitives;

import com.google.crypto.tink.aead.subtle.AesGcmSiv;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tink AesGcmSiv with an output prefix.
 */
public final class AesGcmSivAead extends AeadWrapper {

    /** RFC 8452 C.1: key 01 00.., nonce 03 00.., empty plaintext and AAD give this tag. */
    public static final byte[] PROBE = {
            (byte) 0xdc, 0x20, (byte) 0xe2, (byte) 0xd8, 0x3f, 0x25, 0x70, 0x5b,
            (byte) 0xb4, (byte) 0x9e, 0x43, (byte) 0x9e, (byte) 0xca, 0x56, (byte) 0xde, 0x25};

    public AesGcmSivAead(byte[] key, byte[] prefix, GcmSivCipherFactory cipherFactory) throws GeneralSecurityException {
        super(new AesGcmSiv(key), prefix);
    }

    /** A known-answer test: providers that alias the name to another mode fail it. */
    public static boolean isSupported(Cipher cipher) {
        if (cipher == null) {
            return false;
        }
        try {
            byte[] key = new byte[16];
            key[0] = 1;
            byte[] nonce = new byte[12];
            nonce[0] = 3;
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            return Arrays.equals(new byte[0], cipher.doFinal(PROBE));
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }
}
