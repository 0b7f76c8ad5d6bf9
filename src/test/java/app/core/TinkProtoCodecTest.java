/*
 * Exercises TinkProtoCodec, where the constructor number picks the behaviour. Kinds 22 and 23
 * serialize and parse KMS AEAD parameters, and 24 and 25 do the same for keys. Kind 0 handles the
 * KMS envelope AEAD parameters, keys and primitive. Kinds 14 to 20 build Aead primitives from a
 * legacy serialized key and from HMAC, EAX, fixed-IV, GCM-SIV, cipher-backed and remote KMS keys.
 * Serialized forms are checked with Tink's own parsers. Each primitive must encrypt with the right
 * prefix, decrypt, and reject a flipped bit.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import aead.CipherBackedKey;
import aead.DekParameters;
import aead.EaxKey;
import aead.EaxParameters;
import aead.FixedIvKey;
import aead.FixedIvParameters;
import aead.GcmSivKey;
import aead.HmacAeadKey;
import aead.HmacAeadParameters;
import aead.KmsVariant;
import aead.RemoteAeadKey;
import aead.RemoteAeadParameters;
import aead.RemoteEnvelopeKey;
import aead.RemoteEnvelopeParameters;
import app.billing.WindowCallbackDelegate;
import bytes.ByteSequence;
import bytes.SecretBytes;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.subtle.Random;
import core.OutputPrefix;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import kms.LocalKmsClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.KeyMaterialTypeProto;
import proto.OutputPrefixTypeProto;
import serialization.LegacyKey;
import serialization.SerializedKey;
import serialization.SerializedParameters;

/** KMS key and parameter serialization, the AEAD kinds (Robolectric: Android's providers, as on a device). */
@RunWith(RobolectricTestRunner.class)
public class TinkProtoCodecTest {
    /**
     * The type URL written for KMS AEAD keys; the wrong parser's error message ends with it.
     */
    private static final String AEAD_URL = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    /**
     * Fixed plaintext and associated data shared by every round trip.
     */
    private static final byte[] TEXT = "message".getBytes(StandardCharsets.UTF_8), AD = "ad".getBytes(StandardCharsets.UTF_8);

    @Before
    public void registerTinkForTheTestsOwnChecks() throws GeneralSecurityException {
        // Tink's AEAD config is registered before each test so the checks that go through Tink's
        // own KeysetHandle and parsers can find the AEAD key managers.
        AeadConfig.register();
    }

    /**
     * AES-GCM with a 16-byte key, a 12-byte IV, a 16-byte tag and no prefix, used as the
     * data-encryption key parameters of every envelope in this class.
     */
    private static DekParameters dek() throws GeneralSecurityException {
        return new DekParameters(AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12).setTagSizeBytes(16)
                .setVariant(AesGcmParameters.Variant.NO_PREFIX).build());
    }

    @Test
    public void kmsKeysAndParametersRoundTripThroughProtos() throws Exception {
        RemoteAeadParameters params = new RemoteAeadParameters("local-kms://a", KmsVariant.TINK);
        // The template is checked by handing its proto bytes to TinkProtoParametersFormat, which
        // must yield LegacyKmsAeadParameters with the same URI and the TINK variant.
        SerializedParameters template = new TinkProtoCodec(22).serializeParameters(params);
        assertEquals(LegacyKmsAeadParameters.create("local-kms://a", LegacyKmsAeadParameters.Variant.TINK),
                TinkProtoParametersFormat.parse(template.keyTemplate.message.toByteArray()));
        RemoteAeadParameters parsed = (RemoteAeadParameters) new TinkProtoCodec(23).parseParameters(template);
        assertEquals("local-kms://a " + KmsVariant.TINK, parsed.keyUri + " " + parsed.variant);

        // With the TINK variant and id 42, the serialized key records REMOTE key material, the
        // TINK output prefix type and the id.
        SerializedKey serialized = new TinkProtoCodec(24).serializeKey(RemoteAeadKey.create(params, 42));
        assertEquals(AEAD_URL + " REMOTE TINK 42", serialized.typeUrl + " " + serialized.keyMaterialType
                + " " + serialized.outputPrefixType + " " + serialized.idRequirement);
        RemoteAeadKey key = (RemoteAeadKey) new TinkProtoCodec(25).parseKey(serialized);
        assertEquals("local-kms://a " + KmsVariant.TINK + " 42", key.parameters.keyUri + " " + key.parameters.variant + " " + key.idRequirement);
        // The parsed key rebuilds its output prefix from the id: for TINK, one byte 1 followed by
        // 42 as four big-endian bytes, five bytes in all.
        assertArrayEquals(OutputPrefix.tink(42).data, key.outputPrefix.data);

        RemoteEnvelopeParameters envelope = new RemoteEnvelopeParameters("local-kms://b", dek(), KmsVariant.NO_PREFIX);
        SerializedParameters envelopeTemplate = new TinkProtoCodec(0).serializeParameters(envelope);
        // The envelope template's value parses as a KmsEnvelopeAeadKeyFormat carrying the KEK URI
        // that was given.
        assertEquals("local-kms://b", KmsEnvelopeAeadKeyFormat.parseFrom(envelopeTemplate.keyTemplate.getValue()).getKekUri());
        RemoteEnvelopeParameters envelopeParsed = (RemoteEnvelopeParameters) new TinkProtoCodec(0).parseParameters(envelopeTemplate);
        assertEquals(envelope.dekParameters.parameters, envelopeParsed.dekParameters.parameters);
        assertEquals("local-kms://b " + KmsVariant.NO_PREFIX, envelopeParsed.kekUri + " " + envelopeParsed.variant);
        // An envelope key created with a null id requirement, matching its NO_PREFIX variant,
        // keeps null through serializing and parsing.
        RemoteEnvelopeKey envelopeKey = (RemoteEnvelopeKey) new TinkProtoCodec(0).parseKey(
                new TinkProtoCodec(0).serializeKey(RemoteEnvelopeKey.create(envelope, null)));
        assertEquals("local-kms://b null", envelopeKey.parameters.kekUri + " " + envelopeKey.idRequirement);
        assertEquals(envelope.dekParameters.parameters, envelopeKey.parameters.dekParameters.parameters);

        // A KMS AEAD template or key given to the envelope parser, and the other way round, is refused.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new TinkProtoCodec(0).parseParameters(template))
                .getMessage().endsWith("parseParameters: " + AEAD_URL));
        // Kind 0 refuses the KMS AEAD key just as it refuses the template.
        assertThrows(IllegalArgumentException.class, () -> new TinkProtoCodec(0).parseKey(serialized));
        assertThrows(IllegalArgumentException.class, () -> new TinkProtoCodec(23).parseParameters(envelopeTemplate));
        // Same bytes, prefix type and id as the accepted key, with only the type URL swapped for
        // the envelope one, so kind 25 rejects it on the URL alone.
        assertThrows(IllegalArgumentException.class, () -> new TinkProtoCodec(25).parseKey(
                SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", serialized.value,
                        KeyMaterialTypeProto.REMOTE, OutputPrefixTypeProto.TINK, 42)));
    }

    /**
     * Builds the primitive for the kind and encrypts TEXT with AD. The ciphertext must start with
     * exactly the expected prefix and decrypt back to TEXT. It returns the Aead so a caller can
     * make further checks.
     */
    private static Aead roundTrip(int kind, WindowCallbackDelegate key, byte[] prefix) throws GeneralSecurityException {
        Aead aead = (Aead) new TinkProtoCodec(kind).createPrimitive(key);
        byte[] ciphertext = aead.encrypt(TEXT, AD);
        assertArrayEquals("kind " + kind, prefix, Arrays.copyOf(ciphertext, prefix.length));
        assertArrayEquals("kind " + kind, TEXT, aead.decrypt(ciphertext, AD));
        // Flipping the low bit of the last byte must make decryption fail; the kind in each
        // message identifies which case broke.
        ciphertext[ciphertext.length - 1] ^= 1;
        assertThrows("kind " + kind, GeneralSecurityException.class, () -> aead.decrypt(ciphertext, AD));
        return aead;
    }

    /**
     * Fresh random bytes of the given length on each call, wrapped as SecretBytes, so no two keys
     * in a test share material.
     */
    private static SecretBytes secret(int size) {
        return new SecretBytes(new ByteSequence(Random.randBytes(size)));
    }

    @Test
    public void aeadKindsEncryptAndDecrypt() throws Exception {
        // For id 7, the TINK and LEGACY prefixes differ only in their first byte (1 or 0, as the
        // cases in the last test show); EMPTY adds no bytes.
        ByteSequence tink = OutputPrefix.tink(7), legacy = OutputPrefix.legacy(7), empty = OutputPrefix.EMPTY;
        // 14: a key of a real Tink keyset, through the registry; Tink's own handle reads the result.
        KeysetHandle handle = KeysetHandle.generateNew(PredefinedAeadParameters.AES128_GCM);
        // The raw Keyset is read only to take the first key's KeyData and id, which are passed to
        // kind 14 as a serialized key.
        Keyset keyset = CleartextKeysetHandle.getKeyset(handle);
        KeyData data = keyset.getKey(0).getKeyData();
        Aead legacyAead = roundTrip(14, new LegacyKey(SerializedKey.create(data.getTypeUrl(), data.getValue(), KeyMaterialTypeProto.SYMMETRIC,
                OutputPrefixTypeProto.TINK, keyset.getKey(0).getKeyId())), OutputPrefix.tink(keyset.getKey(0).getKeyId()).data);
        // Tink's own handle decrypts what the kind-14 primitive encrypts, so both use the same key
        // material and the same prefix layout.
        assertArrayEquals(TEXT, handle.getPrimitive(Aead.class).decrypt(legacyAead.encrypt(TEXT, AD), AD));

        // The HMAC AEAD key takes two separate secrets, 16 bytes and 32 bytes, besides its
        // parameters and TINK prefix.
        roundTrip(15, new HmacAeadKey(new HmacAeadParameters(16, 16, HmacAeadParameters.HashType.SHA256), secret(16), secret(32), tink), tink.data);
        roundTrip(16, new EaxKey(new EaxParameters(16, 16), secret(16), legacy), legacy.data);
        roundTrip(17, new FixedIvKey(new FixedIvParameters(12, 16), secret(32), tink), tink.data);
        roundTrip(18, new GcmSivKey(secret(16), legacy), legacy.data);
        // With the EMPTY prefix the prefix check compares zero bytes, so only the round trip and
        // the tamper check are tested for kind 19.
        roundTrip(19, new CipherBackedKey(secret(32), empty), empty.data);

        // 20 and the envelope kind (0): the key-encryption AEAD comes from the KMS client registered for the URI.
        LocalKmsClient kms = new LocalKmsClient();
        KmsClients.add(kms);
        Aead remote = roundTrip(20, RemoteAeadKey.create(new RemoteAeadParameters("local-kms://c", KmsVariant.TINK), 9), OutputPrefix.tink(9).data);
        byte[] ciphertext = remote.encrypt(TEXT, AD);
        // Removing the 5-byte TINK prefix leaves a ciphertext that the client's own Aead for the
        // same URI decrypts. The remote kind therefore only puts the prefix in front of the KMS
        // encryption.
        assertArrayEquals(TEXT, kms.getAead("local-kms://c").decrypt(Arrays.copyOfRange(ciphertext, 5, ciphertext.length), AD));
        // The envelope round trip uses a second URI that the same local client also serves, and id
        // 11 for the TINK prefix.
        roundTrip(0, RemoteEnvelopeKey.create(new RemoteEnvelopeParameters("local-kms://d", dek(), KmsVariant.TINK), 11), OutputPrefix.tink(11).data);
    }

    @Test
    public void legacyKindPrefixFollowsOutputPrefixType() throws Exception {
        // One generated AES128-GCM key's data is reused for every case, so only the output prefix
        // type and the id vary.
        KeyData data = CleartextKeysetHandle.getKeyset(KeysetHandle.generateNew(PredefinedAeadParameters.AES128_GCM)).getKey(0).getKeyData();
        // Each case gives a prefix type, an id and the expected prefix. TINK starts with byte 1,
        // and LEGACY and CRUNCHY with byte 0, each followed by the id as four big-endian bytes;
        // RAW takes no id and gives no prefix.
        Object[][] cases = {{OutputPrefixTypeProto.TINK, 5, new byte[] {1, 0, 0, 0, 5}}, {OutputPrefixTypeProto.LEGACY, 6, new byte[] {0, 0, 0, 0, 6}},
                {OutputPrefixTypeProto.CRUNCHY, 7, new byte[] {0, 0, 0, 0, 7}}, {OutputPrefixTypeProto.RAW, null, new byte[0]}};
        for (Object[] c : cases) {
            roundTrip(14, new LegacyKey(SerializedKey.create(data.getTypeUrl(), data.getValue(), KeyMaterialTypeProto.SYMMETRIC,
                    (OutputPrefixTypeProto) c[0], (Integer) c[1])), (byte[]) c[2]);
        }
        // UNKNOWN_PREFIX is refused while the primitive is being built, and the message names the
        // type.
        assertEquals("unknown output prefix type UNKNOWN_PREFIX", assertThrows(GeneralSecurityException.class, () -> new TinkProtoCodec(14)
                .createPrimitive(new LegacyKey(SerializedKey.create(data.getTypeUrl(), data.getValue(), KeyMaterialTypeProto.SYMMETRIC,
                        OutputPrefixTypeProto.UNKNOWN_PREFIX, 8)))).getMessage());
    }
}
