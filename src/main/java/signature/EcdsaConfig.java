package signature;

import com.google.crypto.tink.internal.EllipticCurvesUtil;

import java.security.spec.ECParameterSpec;

/**
 * Tink EcdsaParameters.
 */
public final class EcdsaConfig {

    /** The NIST curves and their domain parameters. */
    public enum CurveType {
        NIST_P256(EllipticCurvesUtil.NIST_P256_PARAMS),
        NIST_P384(EllipticCurvesUtil.NIST_P384_PARAMS),
        NIST_P521(EllipticCurvesUtil.NIST_P521_PARAMS);

        public final ECParameterSpec spec;

        CurveType(ECParameterSpec spec) {
            this.spec = spec;
        }
    }

    public final CurveType curve;

    public final EcdsaVariant variant;

    public EcdsaConfig(CurveType curve, EcdsaVariant variant) {
        this.curve = curve;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output prefix. */
    public boolean hasIdRequirement() {
        return variant != EcdsaVariant.NO_PREFIX;
    }
}
