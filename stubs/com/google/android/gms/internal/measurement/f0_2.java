// Stand-in for Tink's TinkFipsUtil.AlgorithmFipsCompatibility as renamed in the gms measurement copy of Tink.
package com.google.android.gms.internal.measurement;

public enum f0_2 {
    ALGORITHM_NOT_FIPS,
    ALGORITHM_REQUIRES_BORINGCRYPTO
}
