package registration;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * AES-GCM-SIV key manager registration; STATE is its FIPS compatibility.
 */
public final class GcmSivRegistration {

    public static final TinkFipsUtil.AlgorithmFipsCompatibility STATE = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    private GcmSivRegistration() {
    }
}
