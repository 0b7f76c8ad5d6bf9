/*
 * Checks the value each FlagSupplier and FlagValues index returns, and shows that a PhenotypeFlag
 * override for measurement.upload.max_bundle_size changes FlagSupplier index 5. FlagValues 19 logs
 * a skip message instead of an analytics event. findNativeLibrary and listNativeLibraryAbis search
 * the app's APK zip for a library under lib/ followed by an ABI folder.
 */
package app.flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import app.consent.ConsentPlugin;
import com.google.android.gms.internal.measurement.PhenotypeFlag;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import nativelib.NativeLibEntry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlagValuesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyIndexGivesItsDefaultOrConfiguredValue() {
        // Entry i is the value expected from new FlagSupplier(i), so adding or moving an index
        // means editing this table in step. The boxed types matter: assertEquals treats a Long and
        // an Integer as different even when the numbers match.
        Object[] supplier = {864000000L, 90, 1000, true, true, 65536, false, false, false, false,
                false, false, true, true, false, false, 100000, false, false, false};
        for (int i = 0; i < supplier.length; i++) {
            assertEquals("FlagSupplier " + i, supplier[i], new FlagSupplier(i).getValue());
        }
        // The same table for FlagValues; entries such as 3600000L and 10000L must stay Long to
        // match.
        Object[] values = {16, 0, true, 3000, 3600000L, false, false, false, 0, false, 1000, true,
                true, true, true, false, 10000L, false, false};
        for (int i = 0; i < values.length; i++) {
            assertEquals("FlagValues " + i, values[i], new FlagValues(i).getValue());
        }
        // The override string "1024" comes back as the Integer 1024. It is reset to null in
        // finally so that later reads of index 5 see the default 65536 again.
        PhenotypeFlag.set("measurement.upload.max_bundle_size", "1024");
        try {
            assertEquals(1024, new FlagSupplier(5).getValue());
        } finally {
            PhenotypeFlag.set("measurement.upload.max_bundle_size", null);
        }
    }

    @Test
    public void noAnalyticsLoggerAndNativeLibraryLookup() throws Exception {
        // The tag is made loggable at DEBUG so ShadowLog records the skip message.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        new FlagValues(19).logEvent(new Bundle());
        assertEquals("Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);

        // A small APK holding empty entries: libfoo.so under x86 and arm64-v8a, and libbar.so
        // under x86 only.
        File apk = tmp.newFile("base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : new String[] {"lib/x86/libfoo.so", "lib/arm64-v8a/libfoo.so", "lib/x86/libbar.so"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.closeEntry();
            }
        }
        Context ctx = RuntimeEnvironment.getApplication();
        // sourceDir points at the built APK and splitSourceDirs is cleared, so this single file is
        // the whole search space.
        ctx.getApplicationInfo().sourceDir = apk.getPath();
        ctx.getApplicationInfo().splitSourceDirs = null;
        ConsentPlugin logger = new ConsentPlugin(null, "relinker", null, null, 3);
        // ABIs are tried in the order given: armeabi-v7a has no entry, so arm64-v8a is found
        // before x86 is reached.
        NativeLibEntry found = FlagValues.findNativeLibrary(ctx, new String[] {"armeabi-v7a", "arm64-v8a", "x86"}, "libfoo.so", logger);
        assertEquals("lib/arm64-v8a/libfoo.so", found.zipEntry.getName());
        // The caller owns the returned ZipFile and closes it here.
        found.zipFile.close();
        // With only armeabi-v7a listed and no entry for it, the lookup gives null rather than
        // throwing.
        assertNull(FlagValues.findNativeLibrary(ctx, new String[] {"armeabi-v7a"}, "libfoo.so", logger));
        String[] abis = FlagValues.listNativeLibraryAbis(ctx, "libfoo.so");
        // Sorted because the listing order is not part of the check; x86 appears once even though
        // libbar.so also sits there, since only libfoo.so was asked for.
        java.util.Arrays.sort(abis);
        assertArrayEquals(new String[] {"arm64-v8a", "x86"}, abis);
    }
}
