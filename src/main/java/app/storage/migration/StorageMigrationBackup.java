/*
 * Copies, removes and cleans up SharedPreferences entries around a storage migration using key
 * suffixes. A copy of an entry is stored under its key plus "_BACKUP". A "_MIGRATED" marker in
 * either of two legacy prefs shows that a data key was already re-encrypted. A status string in
 * the first legacy prefs lets createBackup skip or redo work after an interrupted run, and
 * cleanupOriginals and deleteBackup act on what that backup left. Data prefs are filtered by a
 * caller-given key fragment while config prefs are handled whole; the remaining static helpers
 * compare and hash nested values by content, build a datastore file path, log and queue on-demand
 * fatal crash events, bind three client-certificate request channels, and turn a Throwable into a
 * three-item list.
 */
package app.storage.migration;

import app.consent.ConsentPlugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import channel.Messenger;
import channel.Codec;

import com.google.android.gms.internal.measurement.ProxyApiRegistrar;

import codec.FallbackCodec;

import rating.RateContinuation;

import crashcore.CrashReporter;
import crashcore.FatalErrorTask;

import crashentry.CrashReporting;

import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import counters.FatalEventCounter;

import nativelib.NativeLibEntry;

import signing.SignatureData;

import webview.ClientCertRequestApi;
import webview.ClientCertRequestHandler;

import securestorage.MigrationOptions;

/** Backup management for storage migration. */
@SuppressWarnings("CheckResult")
public abstract class StorageMigrationBackup implements RateContinuation {

  private static final String TAG = "MigrationBackup";

  /**
   * Creates a backup of all encrypted data before migration.
   *
   * @param dataSource The shared preferences containing encrypted data
   * @param configSource The shared preferences containing wrapped keys
   * @param originalLegacySource The original legacy prefs, holding the backup status
   * @param options Options controlling whether the backup status is recorded
   * @param singletonKey Storage key that backed-up data entries must contain
   */
  public static void createBackup(
      SharedPreferences dataSource,
      SharedPreferences configSource,
      NativeLibEntry originalLegacySource,
      MigrationOptions options,
      String singletonKey) {

    // Check backup status
    String status =
        ((SharedPreferences) originalLegacySource.first).getString("FlutterSecureStorageBackupStatus", null);
    // The status comes from the first legacy prefs, and from the second only when the first has
    // none; the writes below go only to the first.
    if (status == null) {
      status = ((SharedPreferences) originalLegacySource.second).getString("FlutterSecureStorageBackupStatus", null);
    }

    // Both "complete" and "deleted" count as done, so a removed backup is not rebuilt; a null
    // status, or any status other than these three, falls through and builds a new backup.
    if ("complete".equals(status) || "deleted".equals(status)) {
      Log.d(TAG, "Backup already exists (status: " + status + "), skipping");
      return;
    }

    // A "started" status means an earlier backup did not finish.
    // Delete the incomplete backup and create it again.
    if ("started".equals(status)) {
      Log.w(TAG, "Found incomplete backup (status: started), deleting and restarting");
      // Clearing old _BACKUP entries first keeps half-written copies from an interrupted run out
      // of the new backup. The status key itself is left alone here and is overwritten below only
      // when recordBackupStatus is set.
      deleteBackupEntries(dataSource, configSource, singletonKey);
      // Continue to create the backup below
    }

    Log.i(TAG, "Starting backup creation (rename operation)...");

    // Writing "started" before any copying lets the next run detect a crash mid-backup through the
    // branch above. With recordBackupStatus off no status is stored, so each call repeats the
    // copy, overwriting existing _BACKUP values.
    if (options.recordBackupStatus) {
      // Set status to "started" in the legacy prefs
      ((SharedPreferences) originalLegacySource.first).edit().putString("FlutterSecureStorageBackupStatus", "started").commit();
    }

    // Backup encrypted data
    SharedPreferences.Editor dataEditor = dataSource.edit();
    int dataBackupCount = 0;
    Map<String, ?> dataAll = dataSource.getAll();
    for (Map.Entry<String, ?> entry : dataAll.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      // Only String values whose key contains singletonKey are copied. Skipping keys that already
      // end in _BACKUP keeps a rerun from producing names like "K1_BACKUP_BACKUP". Example with
      // singletonKey "K": "K1"="v" gains "K1_BACKUP"="v", while "other" and "K1_BACKUP" are not
      // copied.
      if (value instanceof String && key.contains(singletonKey) && !key.endsWith("_BACKUP")) {
        String backupKey = key + "_BACKUP";
        dataEditor.putString(backupKey, (String) value);
        dataBackupCount++;
      }
    }
    // commit is synchronous and returns success. Throwing here stops before the config copy and
    // before "complete" is written, so a recorded status stays "started" and the next call
    // restarts the backup.
    if (!dataEditor.commit()) {
      throw new RuntimeException("Failed to copy encrypted data to backup");
    }

    // Backup wrapped keys (from configSource)
    SharedPreferences.Editor configEditor = configSource.edit();
    int configBackupCount = 0;
    Map<String, ?> configAll = configSource.getAll();
    for (Map.Entry<String, ?> entry : configAll.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      // Unlike the data loop, there is no singletonKey filter here: every String entry that is not
      // already a backup is copied.
      if (value instanceof String && !key.endsWith("_BACKUP")) {
        String backupKey = key + "_BACKUP";
        configEditor.putString(backupKey, (String) value);
        configBackupCount++;
      }
    }
    // On this failure the data backups are already committed; with status recording on, the next
    // call's "started" branch removes them before copying again.
    if (!configEditor.commit()) {
      throw new RuntimeException("Failed to copy wrapped keys to backup");
    }

    // Mark as complete
    if (options.recordBackupStatus) {
      ((SharedPreferences) originalLegacySource.first).edit().putString("FlutterSecureStorageBackupStatus", "complete").commit();
    }

    // Nothing is removed here, so both original and _BACKUP entries exist after a successful run;
    // the third figure in the message is a fixed zero.
    Log.i(TAG, "Backup complete: " + dataBackupCount + " data items, " + configBackupCount + " wrapped keys, 0 ESP items - originals preserved until migration succeeds");
  }

  /** Deletes backup entries and removes the backup status key. */
  public static void deleteBackup(
      SharedPreferences dataSource,
      SharedPreferences configSource,
      NativeLibEntry originalLegacySource,
      String singletonKey) {

    // Entries are removed first and the status key last. Once that key is gone, a later
    // createBackup reads the second legacy prefs' status instead, and builds a new backup if that
    // is absent too.
    deleteBackupEntries(dataSource, configSource, singletonKey);

    // Delete backup status key from legacy prefs
    ((SharedPreferences) originalLegacySource.first).edit().remove("FlutterSecureStorageBackupStatus").commit();

    Log.d(TAG, "Backup deleted and status key removed");
  }

  /** Helper to delete backup entries - extracted to avoid duplication. */
  public static void deleteBackupEntries(
      SharedPreferences dataSource,
      SharedPreferences configSource,
      String singletonKey) {

    // Delete data _BACKUP entries
    SharedPreferences.Editor dataEditor = dataSource.edit();
    int dataCount = 0;
    Map<String, ?> dataAll = dataSource.getAll();
    for (Map.Entry<String, ?> entry : dataAll.entrySet()) {
      String key = entry.getKey();
      // Data backups must match both the _BACKUP suffix and singletonKey, mirroring the
      // createBackup filter, while config backups below match on the suffix alone. Removals are
      // buffered in the editor until commit, so iterating the getAll result is not disturbed.
      if (key.endsWith("_BACKUP") && key.contains(singletonKey)) {
        dataEditor.remove(key);
        dataCount++;
      }
    }
    dataEditor.commit();

    // Delete configSource _BACKUP entries (wrapped keys)
    SharedPreferences.Editor configEditor = configSource.edit();
    int configCount = 0;
    Map<String, ?> configAll = configSource.getAll();
    for (Map.Entry<String, ?> entry : configAll.entrySet()) {
      String key = entry.getKey();
      if (key.endsWith("_BACKUP")) {
        configEditor.remove(key);
        configCount++;
      }
    }
    configEditor.commit();

    // Nothing is logged when neither store had any _BACKUP entry.
    if (dataCount > 0 || configCount > 0) {
      Log.d(TAG, "Deleted "
          + dataCount
          + " data _BACKUP entries, "
          + configCount
          + " key _BACKUP entries, "
          + "0 ESP _BACKUP entries");
    }
  }

  /** Deletes all _MIGRATED markers from the legacy prefs. */
  public static void deleteMigratedMarkers(
      NativeLibEntry originalLegacySource,
      String singletonKey) {

    // Only the first legacy prefs are scanned and cleared; markers in the second, which
    // cleanupOriginals and hasMigratedMarkers also read, stay in place.
    SharedPreferences dataSource = (SharedPreferences) originalLegacySource.first;
    SharedPreferences.Editor dataEditor = dataSource.edit();
    int migratedCount = 0;
    Map<String, ?> dataAll = dataSource.getAll();
    for (Map.Entry<String, ?> entry : dataAll.entrySet()) {
      String key = entry.getKey();
      // Example with singletonKey "K": "K1_MIGRATED" is removed, while "K1_BACKUP" and
      // "other_MIGRATED" are kept.
      if (key.endsWith("_MIGRATED") && key.contains(singletonKey)) {
        dataEditor.remove(key);
        migratedCount++;
      }
    }
    dataEditor.commit();

    if (migratedCount > 0) {
      Log.d(TAG, "Deleted " + migratedCount + " _MIGRATED marker entries from configSource");
    }
  }

  /**
   * Deletes original (non-backup) encrypted data after successful merge.
   * Preserves keys that have _MIGRATED markers (already re-encrypted).
   */
  public static void cleanupOriginals(
      SharedPreferences dataSource,
      SharedPreferences configSource,
      NativeLibEntry originalLegacySource,
      String singletonKey) {

    // Delete original data entries, preserving already-migrated keys
    SharedPreferences.Editor dataEditor = dataSource.edit();
    int dataCount = 0;
    int migratedCount = 0;
    Map<String, ?> dataAll = dataSource.getAll();
    for (Map.Entry<String, ?> entry : dataAll.entrySet()) {
      String key = entry.getKey();
      // Backups and keys outside singletonKey are skipped, so the only candidates for removal are
      // the originals that createBackup would have copied.
      if (key.endsWith("_BACKUP") || !key.contains(singletonKey)) {
        continue;
      }

      // Check if key already has _MIGRATED marker
      String migratedMarker = key + "_MIGRATED";
      // A data key is kept if its marker, the key plus "_MIGRATED", is in either legacy prefs.
      // Example: "K1" stays when either one holds "K1_MIGRATED", while "K2" with no marker is
      // removed.
      if (((SharedPreferences) originalLegacySource.first).contains(migratedMarker)
          || ((SharedPreferences) originalLegacySource.second).contains(migratedMarker)) {
        Log.d(TAG, "Preserving already-migrated key in dataSource: " + key);
        migratedCount++;
      } else {
        dataEditor.remove(key);
        dataCount++;
      }
    }
    dataEditor.commit();

    // Delete original key entries ONLY if no migration markers exist.
    int configCount = 0;
    // Config originals are removed only when neither legacy prefs holds a "_MIGRATED" marker for
    // singletonKey. If any marker exists, every config entry is kept, because the preserved data
    // entries rely on the new wrapped key stored there.
    if (!hasMigratedMarkers(originalLegacySource, singletonKey)) {
      // When it runs, this removal takes every non-backup config entry without any singletonKey
      // filter, leaving only the _BACKUP copies in configSource.
      SharedPreferences.Editor configEditor = configSource.edit();
      Map<String, ?> configAll = configSource.getAll();
      for (Map.Entry<String, ?> entry : configAll.entrySet()) {
        String key = entry.getKey();
        if (key.endsWith("_BACKUP")) {
          continue;
        }
        configEditor.remove(key);
        configCount++;
      }
      configEditor.commit();
    } else {
      Log.d(TAG, "Preserving keyStorage originals (new wrapped AES key) \u2014 already-migrated keys exist");
    }

    // migratedCount counts kept data keys only; configCount stays 0 when the marker branch kept
    // the config entries.
    Log.d(TAG, "Deleted "
        + dataCount
        + " original data entries (preserved " + migratedCount + " already-migrated), "
        + configCount
        + " original key entries");
  }

  /** Helper to parse and validate a Signature from a map. */
  public static @Nullable SignatureData parseSignature(Map map) {
    // Each field is taken only when its value has the expected type, so a value of the wrong type
    // counts the same as a missing key.
    String identifier = map.get("identifier") instanceof String ? (String) map.get("identifier") : null;
    String keyIdentifier = map.get("keyIdentifier") instanceof String ? (String) map.get("keyIdentifier") : null;
    String nonce = map.get("nonce") instanceof String ? (String) map.get("nonce") : null;
    String signature = map.get("signature") instanceof String ? (String) map.get("signature") : null;
    Number timestamp = map.get("timestamp") instanceof Number ? (Number) map.get("timestamp") : null;

    if (identifier == null
        || keyIdentifier == null
        || nonce == null
        || signature == null
        || timestamp == null) {
      // One missing or mistyped field makes the whole result null rather than a partly filled
      // object.
      return null;
    }

    // The timestamp may be any Number, such as an Integer or a Long, and is widened to double
    // here.
    return new SignatureData(
        identifier,
        keyIdentifier,
        nonce,
        signature,
        timestamp.doubleValue());
  }

  /** Checks if any keys have _MIGRATED markers (already re-encrypted). */
  public static boolean hasMigratedMarkers(
      NativeLibEntry originalLegacySource,
      String singletonKey) {
    // Check both legacy prefs, where cleanupOriginals also looks for each data entry's marker.
    for (Object legacy : new Object[] {originalLegacySource.first, originalLegacySource.second}) {
      // Returns on the first key that both ends in "_MIGRATED" and contains singletonKey, the same
      // test deleteMigratedMarkers uses.
      for (Map.Entry<String, ?> entry : ((SharedPreferences) legacy).getAll().entrySet()) {
        String key = entry.getKey();
        if (key.endsWith("_MIGRATED") && key.contains(singletonKey)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Compares values by content: byte[], int[], long[] and double[] element-wise, lists and maps
   * recursively, treating 0.0 and -0.0 as equal and NaN as equal to NaN.
   */
  @SuppressWarnings("unchecked")
  public static boolean deepEquals(Object a, Object b) {
    // The same reference, including two nulls, is equal without looking at content.
    if (a == b) {
      return true;
    }

    if (a == null || b == null) {
      return false;
    }

    // byte[], int[], long[]
    if (a instanceof byte[] && b instanceof byte[]) {
      // Primitive arrays need Arrays.equals because their own equals compares identity only.
      return Arrays.equals((byte[]) a, (byte[]) b);
    } else if (a instanceof int[] && b instanceof int[]) {
      return Arrays.equals((int[]) a, (int[]) b);
    } else if (a instanceof long[] && b instanceof long[]) {
      return Arrays.equals((long[]) a, (long[]) b);

      // Need to special case double arrays for 0.0/-0.0 and NaN cases.
    } else if (a instanceof double[] && b instanceof double[]) {
      double[] da = (double[]) a;
      double[] db = (double[]) b;
      if (da.length != db.length) {
        return false;
      }
      for (int i = 0; i < da.length; i++) {
        // Going through doubleEquals makes {0.0} equal {-0.0}, which Arrays.equals on double
        // arrays would reject because it compares bit patterns.
        if (!doubleEquals(da[i], db[i])) {
          return false;
        }
      }
      return true;

    } else if (a instanceof List && b instanceof List) {
      List<Object> la = (List<Object>) a;
      List<Object> lb = (List<Object>) b;
      if (la.size() != lb.size()) {
        return false;
      }

      // Elements are compared pairwise in order and recursively, so lists that nest arrays or maps
      // compare by content.
      for (int i = 0; i < la.size(); i++) {
        if (!deepEquals(la.get(i), lb.get(i))) {
          return false;
        }
      }
      return true;
    } else if (a instanceof Map && b instanceof Map) {
      Map<Object, Object> ma = (Map<Object, Object>) a;
      Map<Object, Object> mb = (Map<Object, Object>) b;
      if (ma.size() != mb.size()) {
        return false;
      }

      for (Map.Entry<Object, Object> ea : ma.entrySet()) {
        Object key = ea.getKey();
        Object va = ea.getValue();
        boolean found = false;

        // Keys are found by a deepEquals scan instead of a hash lookup, because a byte[] key's own
        // equals and hashCode would miss a content-equal array; this makes the check quadratic in
        // map size. The first matching key decides the entry: a different value returns false at
        // once.
        for (Map.Entry<Object, Object> eb : mb.entrySet()) {
          if (deepEquals(key, eb.getKey())) {
            if (deepEquals(va, eb.getValue())) {
              found = true;
              break;
            } else {
              return false;
            }
          }
        }
        // With sizes equal and every entry of ma matched in mb, the maps are equal.
        if (!found) {
          return false;
        }
      }
      return true;

      // Special FP type handling.
    } else if (a instanceof Double && b instanceof Double) {
      return doubleEquals((Double) a, (Double) b);
    } else if (a instanceof Float && b instanceof Float) {
      // Mapping either zero to 0.0f makes -0.0f equal 0.0f, and the isNaN clause is needed because
      // NaN == NaN is false.
      float fa = (float) a;
      float fb = (float) b;
      return (fa == 0.0f ? 0.0f : fa) == (fb == 0.0f ? 0.0f : fb)
          || (Float.isNaN(fa) && Float.isNaN(fb));
    }

    // Final default
    return a.equals(b);
  }

  /**
   * Hash counterpart of deepEquals, built so that values it treats as equal hash the same: both
   * zeros are folded to 0.0 before hashing, and map entries are summed. Lists and arrays fold with
   * 31 in iteration order, so order changes the hash there.
   */
  public static int deepHashCode(Object o) {
    if (o == null) {
      return 0;
    }
    if (o instanceof byte[]) {
      return Arrays.hashCode((byte[]) o);
    } else if (o instanceof int[]) {
      return Arrays.hashCode((int[]) o);
    } else if (o instanceof long[]) {
      return Arrays.hashCode((long[]) o);
    } else if (o instanceof double[]) {
      double[] a = (double[]) o;
      int hash = 1;
      for (double d : a) {
        // d == 0.0 also holds for -0.0, so both zeros hash as 0.0; doubleToLongBits then folds 64
        // bits into 32 as Double.hashCode does, and gives every NaN the same bits.
        long b = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
        hash = 31 * hash + (int) (b ^ (b >>> 32));
      }
      return hash;
    } else if (o instanceof List) {
      int hash = 1;
      List<Object> l = (List<Object>) o;
      for (Object ob : l) {
        hash = 31 * hash + deepHashCode(ob);
      }
      return hash;
    } else if (o instanceof Map) {
      int hash = 0;
      Map<Object, Object> m = (Map<Object, Object>) o;
      for (Map.Entry<Object, Object> e : m.entrySet()) {
        // Adding the entry hashes makes the result independent of iteration order, matching
        // deepEquals, which ignores order too.
        hash += (deepHashCode(e.getKey()) * 31) ^ deepHashCode(e.getValue());
      }
      return hash;
    } else if (o instanceof Object[]) {
      int hash = 1;
      for (Object ob : (Object[]) o) {
        hash = 31 * hash + deepHashCode(ob);
      }
      return hash;
    } else if (o instanceof Double) {
      double d = (double) o;
      d = (d == 0.0 ? 0.0 : d);
      long b = Double.doubleToLongBits(d);
      return (int) (b ^ (b >>> 32));
    } else if (o instanceof Float) {
      float f = (float) o;
      f = (f == 0.0f ? 0.0f : f);
      return Float.floatToIntBits(f);
    }
    return o.hashCode();
  }

  /**
   * Example: doubleEquals(-0.0, 0.0) is true because -0.0 == 0.0 holds, and doubleEquals(NaN, NaN)
   * is true through the isNaN clause even though NaN == NaN is false.
   */
  public static boolean doubleEquals(double a, double b) {
    return (a == 0.0 ? 0.0 : a) == (b == 0.0 ? 0.0 : b) || (Double.isNaN(a) && Double.isNaN(b));
  }

  public static final @NonNull File getDataStoreFile(
      @NonNull Context context, @NonNull String fileName) {
    // The application context's files directory is used, so the path is the same whichever Context
    // is passed; fileName "prefs" gives the file "datastore/prefs" under that directory.
    return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
  }

  /**
   * Reads the recorded and dropped on-demand fatal event counts, logs each at debug level, then
   * queues the error as a FatalErrorTask on the crash core's common worker.
   */
  public static void logFatalEventCounts(FlutterError e) {
    CrashReporter core = CrashReporting.getInstance().core;
    FatalEventCounter counter = core.onDemandCounter;
    String recordedMessage =
        "Recorded on-demand fatal events: " + ((AtomicInteger) counter.recordedCount).get();
    // 3 is the value of Log.DEBUG, matching the Log.d call it guards.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", recordedMessage, null);
    }
    String droppedMessage =
        "Dropped on-demand fatal events: " + ((AtomicInteger) counter.droppedCount).get();
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", droppedMessage, null);
    }
    core.workers.commonWorker.submit(new FatalErrorTask(core, e, 1));
  }

  /** Sets up an instance of `ClientCertRequestApi` to handle messages through the `binaryMessenger`. */
  public static void setUp(
        @NonNull Messenger binaryMessenger,
        @Nullable ClientCertRequestApi api) {
      // A null api supplies no registrar, so the codec below becomes a FallbackCodec.
      ProxyApiRegistrar gen_passthrough = null;
      if (api != null) {
        gen_passthrough = api.registrar;
      }
      // One codec instance is shared by all three channels set up below.
      final Codec gen_defaultExpectedCodecKey =
          gen_passthrough != null ? gen_passthrough.i() : new FallbackCodec(4);
      {
        ConsentPlugin channel =
            new ConsentPlugin(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.cancel",
                gen_defaultExpectedCodecKey,
                null,
                3);
        // The integer passed with api selects the method: 0 for cancel here, 1 for ignore and 2
        // for proceed below. A null api installs a null handler instead.
        if (api != null) {
          channel.setMessageHandler(new ClientCertRequestHandler(api, 0));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        ConsentPlugin channel =
            new ConsentPlugin(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.ignore",
                gen_defaultExpectedCodecKey,
                null,
                3);
        if (api != null) {
          channel.setMessageHandler(new ClientCertRequestHandler(api, 1));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        ConsentPlugin channel =
            new ConsentPlugin(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.proceed",
                gen_defaultExpectedCodecKey,
                null,
                3);
        if (api != null) {
          channel.setMessageHandler(new ClientCertRequestHandler(api, 2));
        } else {
          channel.setMessageHandler(null);
        }
      }
    }

  /**
   * Returns a three-item list: the exception's toString, its simple class name, then its cause and
   * full stack trace joined in one string. Example: for an IllegalStateException with message "x"
   * and no cause, the items start "java.lang.IllegalStateException: x", "IllegalStateException"
   * and "Cause: null, Stacktrace: ".
   */
  public static ArrayList wrapError(Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(
        "Cause: "
            + exception.getCause()
            + ", Stacktrace: "
            + Log.getStackTraceString(exception));
    return errorList;
  }

  /**
   * Builds the same three items as wrapError for the same exception.
   */
  public static ArrayList wrapThrowable(Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(
        "Cause: "
            + exception.getCause()
            + ", Stacktrace: "
            + Log.getStackTraceString(exception));
    return errorList;
  }

  /**
   * Overrides the RateContinuation method but leaves the body to subclasses, which is why the
   * class is abstract.
   */
  @Override
  public abstract void setFlag(boolean enabled);

  /**
   * No shared logic exists for this toggle; each subclass decides what enabling means.
   */
  public abstract void setEnabled(boolean enabled);

  /**
   * Receives the current filters and returns the array to use; whether the given array is changed
   * or replaced is left to subclasses.
   */
  public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

}
