package core;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^255 - 19) on ten signed limbs of alternately 26 and 25 bits (limb i has weight
 * 2^ceil(25.5 * i)), as in Tink's internal Field25519, whose mult and square are package-private.
 */
public final class Curve25519Field {

    private static final int LIMB_CNT = 10;
    private static final long TWO_TO_25 = 1 << 25;
    private static final long TWO_TO_26 = TWO_TO_25 << 1;
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    private Curve25519Field() {
    }

    /** out = a * b, reduced. out may alias a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        long[] t = product(a, b);
        reduceSize(t);
        reduceCoefficients(t);
        System.arraycopy(t, 0, out, 0, LIMB_CNT);
    }

    /** out = in * in, reduced. out may alias in. */
    public static void square(long[] out, long[] in) {
        multiply(out, in, in);
    }

    /** The 32-byte little-endian encoding of the fully reduced value. */
    public static byte[] toBytes(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < LIMB_CNT; i++) {
            int weight = (51 * i + 1) / 2;
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(weight));
        }
        byte[] big = value.mod(P).toByteArray();
        byte[] out = new byte[32];
        for (int i = 0; i < 32 && i < big.length; i++) {
            out[i] = big[big.length - 1 - i];
        }
        return out;
    }

    /** The 19-limb schoolbook product; the product of two odd (25-bit) limbs counts twice. */
    private static long[] product(long[] a, long[] b) {
        long[] t = new long[19];
        for (int i = 0; i < LIMB_CNT; i++) {
            for (int j = 0; j < LIMB_CNT; j++) {
                long p = a[i] * b[j];
                t[i + j] += ((i & 1) == 1 && (j & 1) == 1) ? 2 * p : p;
            }
        }
        return t;
    }

    /** Folds limbs 10..18 into 0..8: limb 10 has weight 2^255, which is 19 mod p. */
    private static void reduceSize(long[] t) {
        for (int i = 18; i >= LIMB_CNT; i--) {
            t[i - LIMB_CNT] += 19 * t[i];
        }
    }

    /** Carries so every limb fits its width again; t needs room for 11 limbs. */
    private static void reduceCoefficients(long[] t) {
        t[LIMB_CNT] = 0;
        for (int i = 0; i < LIMB_CNT; i += 2) {
            long over = t[i] / TWO_TO_26;
            t[i] -= over << 26;
            t[i + 1] += over;
            over = t[i + 1] / TWO_TO_25;
            t[i + 1] -= over << 25;
            t[i + 2] += over;
        }
        t[0] += 19 * t[LIMB_CNT];
        t[LIMB_CNT] = 0;
        long over = t[0] / TWO_TO_26;
        t[0] -= over << 26;
        t[1] += over;
    }
}
