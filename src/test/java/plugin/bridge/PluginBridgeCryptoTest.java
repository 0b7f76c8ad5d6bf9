/*
 * Checks two separate things. First, a partial Ed25519 point, held in projective form as 10-limb
 * field elements, must encode to 32 bytes with the sign of x in the top bit; the test builds the
 * limbs from BigIntegers and compares hex. Second, the key and parameter builders for AES-CMAC,
 * AES-SIV, HMAC, ECDSA and two RSA signature schemes are checked for the order of their
 * validations and for the output prefix. The prefix is empty for no prefix, 0 then the ID for
 * legacy and crunchy, and 1 then the ID for Tink.
 */
package plugin.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import bytes.ByteSequence;
import common.ValueHolder;
import java.math.BigInteger;
import java.security.spec.ECPoint;
import keys.NativeLibEntry;
import mac.CmacConfig;
import mac.CmacVariant;
import mac.HmacConfig;
import mac.HmacVariant;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import signature.EcdsaConfig;
import signature.EcdsaVariant;
import signature.Pkcs1Config;
import signature.Pkcs1Variant;
import signature.PssConfig;
import signature.PssVariant;

/** Ed25519 point (kind 6) and the Tink key and parameter builders. */
public class PluginBridgeCryptoTest {
    /**
     * 2^255 − 19, the field modulus the limbs are reduced against.
     */
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    /** Field25519 limbs: 26, 25, 26, ... bits. */
    private static long[] limbs(BigInteger v) {
        long[] out = new long[10];
        // shift grows by the width of the limb just read, giving offsets 0, 26, 51, 77 and so on,
        // 255 bits in all.
        for (int i = 0, shift = 0; i < 10; shift += i % 2 == 0 ? 26 : 25, i++) {
            // The value is reduced mod P first, so negative or oversized products still fit the
            // limbs.
            out[i] = v.mod(P).shiftRight(shift).longValue() & ((1L << (i % 2 == 0 ? 26 : 25)) - 1);
        }
        return out;
    }

    private static String hex(byte[] bytes) {
        // The hex is unsigned, big-endian and zero-padded to 64 digits, so leading zero bytes
        // still show.
        return String.format("%064x", new BigInteger(1, bytes));
    }

    private static byte[] encodePartial(BigInteger x, BigInteger y) {
        // Partial point (X:Y:Z, T) with x = X/Z, y = Y/T, through the kind-6 constructor.
        BigInteger z = BigInteger.valueOf(12345), t = BigInteger.valueOf(777);
        // The base fields take X, Y and Z as limbs, with T passed beside them; because Z is 12345
        // and T is 777, the encoder must divide to recover x and y.
        PluginBridge base = new PluginBridge();
        base.primary = limbs(x.multiply(z));
        base.secondary = limbs(y.multiply(t));
        base.tertiary = limbs(z);
        return new PluginBridge(new NativeLibEntry(base, limbs(t))).toBytes();
    }

    @Test
    public void partialPointEncodesLikeEd25519() {
        // bx and by form the point that the second check negates as -B; the expected hex is its
        // encoding with the sign bit of x clear.
        BigInteger bx = new BigInteger("15112221349535400772501151409588531511454012693041857206046113283949847762202");
        BigInteger by = new BigInteger("46316835694926478169428394003475163141307993866256225615783033603165251855960");
        assertEquals("5866666666666666666666666666666666666666666666666666666666666666", hex(encodePartial(bx, by)));
        // -B: the sign of x goes to the top bit of the last byte.
        assertEquals("58666666666666666666666666666666666666666666666666666666666666e6", hex(encodePartial(P.subtract(bx), by)));
    }

    private static String fails(ThrowingRunnable call) {
        // Any exception passes; only its message is returned for comparison.
        return assertThrows(Exception.class, call).getMessage();
    }

    private static PluginBridge builder(Object parameters, Object material, Integer id) {
        // Takes parameters, key material and the optional ID requirement, with 0 as the last
        // argument.
        return new PluginBridge(parameters, material, id, 0);
    }

    private static final String NEEDS_ID = "Cannot create key without ID requirement with parameters with ID requirement";
    private static final String NO_ID = "Cannot create key with ID requirement with parameters without ID requirement";
    /**
     * With ID 0x01020304 each prefix is the ID's four bytes behind a first byte of 0 for legacy or
     * 1 for Tink.
     */
    private static final byte[] LEGACY = {0, 1, 2, 3, 4}, TINK = {1, 1, 2, 3, 4};
    private static final int ID = 0x01020304;

    @Test
    public void buildersCheckInOrderAndPrefixKeys() throws Exception {
        // The CMAC parameter builder is checked step by step: the key size, then the tag size,
        // then the variant must be set before building succeeds.
        PluginBridge cmac = new PluginBridge(0);
        assertEquals("key size not set", fails(cmac::buildHmacParameters));
        // 24 bytes is 192 bits; the 32 bytes passed next are accepted.
        assertEquals("Invalid key size 192; only 128-bit and 256-bit AES keys are supported", fails(() -> cmac.checkKeySize(24)));
        cmac.checkKeySize(32);
        assertEquals("tag size not set", fails(cmac::buildHmacParameters));
        assertEquals("Invalid tag size for AesCmacParameters: 9", fails(() -> cmac.checkTagSize(9)));
        assertEquals("Invalid tag size for AesCmacParameters: 17", fails(() -> cmac.checkTagSize(17)));
        // Tag sizes 9 and 17 fail, while 10 here and 16 below are accepted.
        cmac.checkTagSize(10);
        assertEquals("variant not set", fails(cmac::buildHmacParameters));
        cmac.secondary = CmacVariant.TINK;
        CmacConfig cmacTink = cmac.buildHmacParameters();
        assertEquals(32 + "/" + 10 + "/" + CmacVariant.TINK, cmacTink.keySize + "/" + cmacTink.tagSize + "/" + cmacTink.variant);

        ValueHolder k16 = new ValueHolder(new ByteSequence(new byte[16])), k32 = new ValueHolder(new ByteSequence(new byte[32]));
        ValueHolder k64 = new ValueHolder(new ByteSequence(new byte[64]));
        // Size (or curve) is checked before the ID requirement: each bad call also lacks its ID.
        assertEquals("Key size mismatch", fails(() -> builder(cmacTink, k16, null).buildAesCmacKey()));
        assertEquals(NEEDS_ID, fails(() -> builder(cmacTink, k32, null).buildAesCmacKey()));
        assertEquals(NO_ID, fails(() -> builder(new CmacConfig(32, 16, CmacVariant.NO_PREFIX), k32, ID).buildAesCmacKey()));
        assertArrayEquals(TINK, builder(cmacTink, k32, ID).buildAesCmacKey().outputPrefix.data);
        // Legacy, with a 16-byte key and 16-byte parameters, still prefixes 0 and then the ID.
        assertArrayEquals(LEGACY, builder(new CmacConfig(16, 16, CmacVariant.LEGACY), k16, ID).buildAesCmacKey().outputPrefix.data);

        // A 64-byte SIV setting does not take a 32-byte key.
        assertEquals("Key size mismatch", fails(() -> builder(new SivConfig(64, SivVariant.TINK), k32, null).buildAesSivKey()));
        assertEquals(NEEDS_ID, fails(() -> builder(new SivConfig(64, SivVariant.CRUNCHY), k64, null).buildAesSivKey()));
        assertArrayEquals(LEGACY, builder(new SivConfig(64, SivVariant.CRUNCHY), k64, ID).buildAesSivKey().outputPrefix.data);
        // With no prefix and no ID, the prefix is empty.
        assertArrayEquals(new byte[0], builder(new SivConfig(64, SivVariant.NO_PREFIX), k64, null).buildAesSivKey().outputPrefix.data);

        // Both the size and the ID are wrong here, and the size error wins.
        assertEquals("Key size mismatch", fails(() -> builder(new HmacConfig(16, HmacVariant.NO_PREFIX), k32, ID).buildHmacKey()));
        assertEquals(NO_ID, fails(() -> builder(new HmacConfig(32, HmacVariant.NO_PREFIX), k32, ID).buildHmacKey()));
        assertArrayEquals(TINK, builder(new HmacConfig(32, HmacVariant.TINK), k32, ID).buildHmacKey().outputPrefix.data);

        EcdsaConfig ecTink = new EcdsaConfig(EcdsaConfig.CurveType.NIST_P256, EcdsaVariant.TINK);
        ECPoint g = ecTink.curve.spec.getGenerator();
        // Adding one to the generator's y moves the point off the curve; this check runs before
        // the ID check.
        assertEquals("Point is not on curve", fails(() -> builder(ecTink, new ECPoint(g.getAffineX(), g.getAffineY().add(BigInteger.ONE)), null).buildEcdsaKey()));
        assertEquals(NEEDS_ID, fails(() -> builder(ecTink, g, null).buildEcdsaKey()));
        assertArrayEquals(TINK, builder(ecTink, g, ID).buildEcdsaKey().outputPrefix.data);
        assertArrayEquals(LEGACY, builder(new EcdsaConfig(EcdsaConfig.CurveType.NIST_P256, EcdsaVariant.CRUNCHY), g, ID).buildEcdsaKey().outputPrefix.data);

        // 2^2047 + 1 has a bit length of 2048.
        BigInteger n = BigInteger.ONE.shiftLeft(2047).add(BigInteger.ONE);
        // The modulus size must match exactly, as 2048 against 3072 shows.
        assertEquals("Got modulus size 2048, but parameters requires modulus size 3072",
                fails(() -> builder(new Pkcs1Config(3072, Pkcs1Variant.NO_PREFIX), n, ID).buildRsaSsaPkcs1Key()));
        // Even with a matching size, the no-prefix variant refuses an ID.
        assertEquals(NO_ID, fails(() -> builder(new Pkcs1Config(2048, Pkcs1Variant.NO_PREFIX), n, ID).buildRsaSsaPkcs1Key()));
        assertArrayEquals(LEGACY, builder(new Pkcs1Config(2048, Pkcs1Variant.LEGACY), n, ID).buildRsaSsaPkcs1Key().outputPrefix.data);

        assertEquals("Got modulus size 2048, but parameters requires modulus size 4096",
                fails(() -> builder(new PssConfig(4096, PssVariant.TINK), n, null).buildRsaSsaPssKey()));
        assertEquals(NEEDS_ID, fails(() -> builder(new PssConfig(2048, PssVariant.TINK), n, null).buildRsaSsaPssKey()));
        assertArrayEquals(TINK, builder(new PssConfig(2048, PssVariant.TINK), n, ID).buildRsaSsaPssKey().outputPrefix.data);
        // As with SIV, no prefix needs no ID and yields no prefix bytes.
        assertArrayEquals(new byte[0], builder(new PssConfig(2048, PssVariant.NO_PREFIX), n, null).buildRsaSsaPssKey().outputPrefix.data);
    }
}
