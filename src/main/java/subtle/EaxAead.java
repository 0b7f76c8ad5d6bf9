package subtle;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.crypto.tink.subtle.AesEaxJce;

import java.security.GeneralSecurityException;

import primitives.AeadWrapper;

/**
 * Tink AesEaxJce with an output prefix; STATUS is its FIPS compatibility.
 */
public final class EaxAead extends AeadWrapper {

    public static final f0_2 STATUS = f0_2.ALGORITHM_NOT_FIPS;

    public EaxAead(int ivSize, byte[] key, byte[] prefix) throws GeneralSecurityException {
        super(new AesEaxJce(key, ivSize), prefix);
    }
}
