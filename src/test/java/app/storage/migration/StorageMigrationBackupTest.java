package app.storage.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import nativelib.NativeLibEntry;
import securestorage.MigrationOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageMigrationBackupTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void createBackupCopiesEntriesAndRecordsStatus() {
        SharedPreferences data = prefs("data");
        SharedPreferences config = prefs("config");
        data.edit().putString("a_key", "1").putString("other", "2").commit();
        config.edit().putString("wrapped", "k").commit();
        NativeLibEntry legacy = new NativeLibEntry(0, false);
        legacy.first = prefs("legacy1");
        legacy.second = prefs("legacy2");
        MigrationOptions options = new MigrationOptions();
        options.recordBackupStatus = true;

        StorageMigrationBackup.createBackup(data, config, legacy, options, "key");

        assertEquals("1", data.getString("a_key_BACKUP", null));
        assertNull(data.getString("other_BACKUP", null));
        assertEquals("k", config.getString("wrapped_BACKUP", null));
        assertEquals("complete", prefs("legacy1").getString("FlutterSecureStorageBackupStatus", null));
    }
}
