package subtle;

import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/**
 * Tink PrfMac: the PRF output truncated to tagSize bytes.
 */
public final class TruncatedMac extends PrfMac {

    public TruncatedMac(HmacFunction prf, int tagSize) throws GeneralSecurityException {
        super(prf, tagSize);
    }
}
