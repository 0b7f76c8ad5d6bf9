package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * Tink TinkFipsUtil.AlgorithmFipsCompatibility.isCompatible with the enum unboxed to ordinal + 1:
 * 1 = ALGORITHM_NOT_FIPS, 2 = ALGORITHM_REQUIRES_BORINGCRYPTO.
 */
public final class FipsCompatibility {

    private FipsCompatibility() {
    }

    public static boolean isCompatible(int compatibility) {
        return TinkFipsUtil.AlgorithmFipsCompatibility.values()[compatibility - 1].isCompatible();
    }
}
