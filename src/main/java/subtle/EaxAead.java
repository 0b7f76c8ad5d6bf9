/*
 * Builds an AES-EAX AEAD from a key and an IV size, then hands it with the output prefix to
 * AeadWrapper.
 */
package subtle;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.AesEaxJce;

import java.security.GeneralSecurityException;

import primitives.AeadWrapper;

/**
 * Tink AesEaxJce with an output prefix; STATUS is its FIPS compatibility.
 */
public final class EaxAead extends AeadWrapper {

    /**
     * Reports AES-EAX as not FIPS-compatible.
     */
    public static final TinkFipsUtil.AlgorithmFipsCompatibility STATUS = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    public EaxAead(int ivSize, byte[] key, byte[] prefix) throws GeneralSecurityException {
        // AesEaxJce takes the key first and the IV size second, the reverse of this constructor's
        // order.
        super(new AesEaxJce(key, ivSize), prefix);
    }
}
