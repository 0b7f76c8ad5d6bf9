package subtle;

import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.subtle.PrfHmacJce;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

/**
 * Tink PrfHmacJce: HMAC as a PRF, algorithm names like "HMACSHA256".
 */
public final class HmacFunction implements Prf {

    private final PrfHmacJce prf;

    public HmacFunction(String algorithm, SecretKeySpec key) throws GeneralSecurityException {
        this.prf = new PrfHmacJce(algorithm, key);
    }

    @Override
    public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        return prf.compute(input, outputLength);
    }
}
