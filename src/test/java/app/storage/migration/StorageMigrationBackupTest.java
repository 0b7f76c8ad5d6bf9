/*
 * Exercises StorageMigrationBackup's backup, cleanup and marker helpers against Robolectric
 * SharedPreferences stores named data, config, legacy1 and legacy2. Each test seeds the stores,
 * calls the helpers in the order a migration would, and checks entries by key suffix: _BACKUP for
 * copies, _MIGRATED for markers kept in the legacy stores. The prefs helper looks stores up by
 * name in one application, so the NativeLibEntry fields and later prefs calls with the same name
 * read and write the same entries. A third test covers parsing a signature map, the DataStore file
 * path and StoreHolder's store.
 */
package app.storage.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import nativelib.NativeLibEntry;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import securestorage.MigrationOptions;
import webview.StoreHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageMigrationBackupTest {

    /**
     * Returns the application's private store for the given name; repeated calls with one name
     * reach the same entries, which lets a test seed a store and read it back through separate
     * calls.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void createBackupCopiesEntriesAndRecordsStatus() {
        SharedPreferences data = prefs("data");
        SharedPreferences config = prefs("config");
        // Two entries are seeded so the assertions can show that createBackup gives a_key an
        // _BACKUP copy but leaves other without one.
        data.edit().putString("a_key", "1").putString("other", "2").commit();
        config.edit().putString("wrapped", "k").commit();
        // The legacy holder's two fields point at named stores, so a status written through
        // legacy.first can be read back through prefs("legacy1").
        NativeLibEntry legacy = new NativeLibEntry(0, false);
        legacy.first = prefs("legacy1");
        legacy.second = prefs("legacy2");
        MigrationOptions options = new MigrationOptions();
        // With recordBackupStatus set, createBackup is expected to write the value complete into
        // the first legacy store, which the last assertion reads.
        options.recordBackupStatus = true;

        StorageMigrationBackup.createBackup(data, config, legacy, options, "key");

        assertEquals("1", data.getString("a_key_BACKUP", null));
        assertNull(data.getString("other_BACKUP", null));
        assertEquals("k", config.getString("wrapped_BACKUP", null));
        assertEquals("complete", prefs("legacy1").getString("FlutterSecureStorageBackupStatus", null));
    }

    @Test
    public void cleanupKeepsMigratedKeysAndDeleteBackupDropsCopies() {
        SharedPreferences data = prefs("data");
        SharedPreferences config = prefs("config");
        data.edit().putString("a_key", "1").putString("b_key", "2").putString("a_key_BACKUP", "1").commit();
        config.edit().putString("wrapped", "k").putString("wrapped_BACKUP", "k").commit();
        NativeLibEntry legacy = new NativeLibEntry(0, false);
        legacy.first = prefs("legacy1");
        legacy.second = prefs("legacy2");
        // The _MIGRATED marker in legacy1 makes hasMigratedMarkers true and makes cleanupOriginals
        // keep a_key; the status entry is seeded so deleteBackup can be shown to remove it.
        prefs("legacy1").edit().putString("a_key_MIGRATED", "1").putString("FlutterSecureStorageBackupStatus", "complete").commit();

        assertTrue(StorageMigrationBackup.hasMigratedMarkers(legacy, "key"));
        // With the marker present, cleanup keeps a_key and the config entry wrapped but drops
        // b_key, which has no marker.
        StorageMigrationBackup.cleanupOriginals(data, config, legacy, "key");
        assertEquals("1", data.getString("a_key", null));
        assertFalse(data.contains("b_key"));
        assertTrue(config.contains("wrapped"));

        // deleteBackup removes the _BACKUP copies in both stores and the status entry, but not the
        // markers, so the originals still survive until the markers are deleted.
        StorageMigrationBackup.deleteBackup(data, config, legacy, "key");
        assertFalse(data.contains("a_key_BACKUP"));
        assertFalse(config.contains("wrapped_BACKUP"));
        assertFalse(prefs("legacy1").contains("FlutterSecureStorageBackupStatus"));

        StorageMigrationBackup.deleteMigratedMarkers(legacy, "key");
        assertFalse(StorageMigrationBackup.hasMigratedMarkers(legacy, "key"));
        // Run again with no markers left, cleanup deletes both a_key and wrapped, showing that
        // what it keeps depends on the markers.
        StorageMigrationBackup.cleanupOriginals(data, config, legacy, "key");
        assertFalse(data.contains("a_key"));
        assertFalse(config.contains("wrapped"));

        // A marker only in the second legacy prefs keeps the wrapped key the preserved entry needs.
        data.edit().putString("a_key", "1").commit();
        config.edit().putString("wrapped", "k").commit();
        prefs("legacy2").edit().putString("a_key_MIGRATED", "1").commit();
        StorageMigrationBackup.cleanupOriginals(data, config, legacy, "key");
        assertEquals("1", data.getString("a_key", null));
        assertTrue(config.contains("wrapped"));
    }

    @Test
    public void signatureDataStoreFileAndStore() {
        Map<String, Object> map = new HashMap<>();
        map.put("identifier", "id");
        map.put("keyIdentifier", "kid");
        map.put("nonce", "n");
        map.put("signature", "sig");
        map.put("timestamp", 42L);
        // With all five fields present parsing succeeds and the timestamp compares numerically as
        // 42.0; removing nonce alone makes parseSignature return null rather than a partial
        // result.
        assertEquals(42.0, StorageMigrationBackup.parseSignature(map).timestamp, 0);
        map.remove("nonce");
        assertNull(StorageMigrationBackup.parseSignature(map));

        Context ctx = RuntimeEnvironment.getApplication();
        // The DataStore file sits in a datastore folder under the app's files directory, under the
        // given file name.
        assertEquals(new File(ctx.getFilesDir(), "datastore/p.pb"), StorageMigrationBackup.getDataStoreFile(ctx, "p.pb"));
        // Two lookups with the same context return the identical store instance.
        assertSame(StoreHolder.getStore(ctx), StoreHolder.getStore(ctx));
    }
}
