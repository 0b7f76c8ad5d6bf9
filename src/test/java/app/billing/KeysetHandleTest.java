/*
 * Feeds keysets made by Tink's own serializers into the two keyset readers, so matching the
 * generated handle shows nothing is lost in parsing or decryption. Each failure path is checked by
 * its exception.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkJsonProtoKeysetFormat;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Random;
import com.google.protobuf.ByteString;
import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import org.junit.Test;
import tinkio.StreamKeysetReader;

/** Keysets from JSON (AdSizeUtils.parseKeysetHandle) and encrypted (CompatHelper.readKeysetHandle). */
public class KeysetHandleTest {
    private static final byte[] AD = "keyset".getBytes();

    @Test
    public void keysetsParsedAndDecrypted() throws Exception {
        // Registers the AEAD key types that generating and parsing AES-GCM keysets depend on.
        AeadConfig.register();
        KeysetHandle handle = KeysetHandle.generateNew(PredefinedAeadParameters.AES256_GCM);
        String json = TinkJsonProtoKeysetFormat.serializeKeyset(handle, InsecureSecretKeyAccess.get());
        assertTrue(AdSizeUtils.parseKeysetHandle(json).handle.equalsKeyset(handle));
        // Malformed JSON comes back as a GeneralSecurityException with the fixed message "invalid
        // keyset", not as a parse exception.
        assertEquals("invalid keyset", assertThrows(GeneralSecurityException.class, () -> AdSizeUtils.parseKeysetHandle("{\"garbage")).getMessage());

        // A random 32-byte raw AES-GCM key serves as the master key that wraps the keyset.
        Aead master = new AesGcmJce(Random.randBytes(32));
        byte[] encrypted = TinkProtoKeysetFormat.serializeEncryptedKeyset(handle, master, AD);
        assertTrue(CompatHelper.readKeysetHandle(new StreamKeysetReader(new ByteArrayInputStream(encrypted)), master, AD)
                .handle.equalsKeyset(handle));
        // Wrong associated data fails decryption; an encrypted keyset holding no key is "empty keyset".
        assertThrows(GeneralSecurityException.class, () -> CompatHelper.readKeysetHandle(
                new StreamKeysetReader(new ByteArrayInputStream(encrypted)), master, new byte[0]));
        // Encrypts an empty Keyset by hand, so decryption with the right key and data succeeds and
        // only the reader's emptiness check can reject it.
        byte[] empty = EncryptedKeyset.newBuilder().setEncryptedKeyset(ByteString.copyFrom(
                master.encrypt(Keyset.getDefaultInstance().toByteArray(), AD))).build().toByteArray();
        assertEquals("empty keyset", assertThrows(GeneralSecurityException.class, () -> CompatHelper.readKeysetHandle(
                new StreamKeysetReader(new ByteArrayInputStream(empty)), master, AD)).getMessage());
    }
}
