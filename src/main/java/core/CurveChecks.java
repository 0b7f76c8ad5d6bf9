package core;

import com.google.crypto.tink.internal.EllipticCurvesUtil;

import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * Tink EllipticCurvesUtil point check.
 */
public final class CurveChecks {

    private CurveChecks() {
    }

    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        EllipticCurvesUtil.checkPointOnCurve(point, curve);
    }
}
