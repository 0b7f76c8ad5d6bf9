package registration;

import com.google.android.gms.internal.measurement.f0_2;

/**
 * AES-GCM-SIV key manager registration; STATE is its FIPS compatibility.
 */
public final class GcmSivRegistration {

    public static final f0_2 STATE = f0_2.ALGORITHM_NOT_FIPS;

    private GcmSivRegistration() {
    }
}
