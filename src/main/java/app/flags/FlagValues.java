/*
 * Answers flag lookups and locates native libraries inside the app's APKs, and also implements
 * several callback and boundary interfaces with fixed or empty answers. Each shared instance
 * carries a fixed kind, and getValue switches on it to read one measurement flag and return it
 * boxed as an Integer, Long or Boolean. For native code, getApkPaths lists the base APK followed
 * by any split APKs. findNativeLibrary and listNativeLibraryAbis walk that list and search each
 * archive for entries under lib/<abi>/<name>. The only per-instance state is the final kind, so
 * instances hold nothing that changes between calls.
 */
package app.flags;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.consent.ConsentPlugin;

import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.x5_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import nativelib.NativeLibEntry;

import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface;

public final class FlagValues implements FlagProvider, config.ConfigListener, SpeculativeLoadingParametersBoundaryInterface, events.Callback {
  /**
   * Each shared instance binds a distinct kind from 0 to 18, and that kind alone chooses which
   * flag getValue reads.
   */
  public static final FlagValues attributionMaxRetryDelaySeconds = new FlagValues(0);
  public static final FlagValues attributionMaxTriggerUrisQueried = new FlagValues(1);
  public static final FlagValues bundleForAllAppsOnBackgrounded = new FlagValues(2);
  public static final FlagValues attributionNotifyAppDelayMillis = new FlagValues(3);
  public static final FlagValues defaultCacheFlag = new FlagValues(4);
  public static final FlagValues booleanFlagA = new FlagValues(5);
  public static final FlagValues booleanFlagB = new FlagValues(6);
  public static final FlagValues booleanFlagC = new FlagValues(7);
  public static final FlagValues intFlagD = new FlagValues(8);
  public static final FlagValues booleanFlagE = new FlagValues(9);
  public static final FlagValues maxEventsPerBundle = new FlagValues(10);
  public static final FlagValues attributionServiceEnabled = new FlagValues(11);
  public static final FlagValues attributionUuidGeneration = new FlagValues(12);
  public static final FlagValues attributionMaxTriggerUrisEnabled = new FlagValues(13);
  public static final FlagValues attributionTriggerUrisHighPriority = new FlagValues(14);
  public static final FlagValues booleanFlagF = new FlagValues(15);
  public static final FlagValues adIdCacheTime = new FlagValues(16);
  public static final FlagValues booleanFlagG = new FlagValues(17);
  public static final FlagValues booleanFlagH = new FlagValues(18);
  /**
   * Set once in the constructor. Because the constructor is public, any int is accepted, and
   * values outside 0 to 17 all fall into the default branch of getValue.
   */
  public final int kind;

  public FlagValues(int kind) {
    this.kind = kind;
  }

  @Override
  public Object getValue() {
    // The result type depends on the kind. Kinds 0, 1, 3, 8 and 10 return an Integer, kinds 4 and
    // 16 return a Long, and the rest return a Boolean, so callers must cast to match the instance
    // they hold.
    switch (this.kind) {
      case 0:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          // The flag's Long value is narrowed to int, so a value beyond the int range would wrap
          // rather than clamp.
          return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(54, 16L,
              "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue();
        }
      case 1:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(25, 0L,
              "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue();
        }
      case 2:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          return (Boolean) com.google.android.gms.internal.measurement.m3.a.b(2,
              "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
        }
      case 3:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(30, 3000L,
              "measurement.rb.attribution.notify_app_delay_millis").get()).longValue();
        }
      case 4:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          // Unlike the narrowed kinds, this Long is returned as is.
          return (Long) com.google.android.gms.internal.measurement.m3.a.f(11, 3600000L, "45769094").get();
        }
      case 5:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.h4_2 flagGroup = (com.google.android.gms.internal.measurement.h4_2) com.google.android.gms.internal.measurement.g4_2.b.a.a;
          // Here the value comes straight from a static flag object rather than through a key
          // string.
          return (Boolean) com.google.android.gms.internal.measurement.i4_2.b.get();
        }
      case 6:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.h4_2 flagGroup = (com.google.android.gms.internal.measurement.h4_2) com.google.android.gms.internal.measurement.g4_2.b.a.a;
          return (Boolean) com.google.android.gms.internal.measurement.i4_2.c.get();
        }
      case 7:
        {
          List registered = FlagRegistry.flags;
          w5_2 flagGroup = (w5_2) v5_2.b.a.a;
          return (Boolean) x5_2.a.get();
        }
      case 8:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.o3_2 flagGroup = (com.google.android.gms.internal.measurement.o3_2) com.google.android.gms.internal.measurement.n3_2.b.a.a;
          return (int) ((Long) com.google.android.gms.internal.measurement.p3_2.a.get()).longValue();
        }
      case 9:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.e4_2 flagGroup = (com.google.android.gms.internal.measurement.e4_2) com.google.android.gms.internal.measurement.d4_2.b.a.a;
          return (Boolean) com.google.android.gms.internal.measurement.f4_2.b.get();
        }
      case 10:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(70, 1000L,
              "measurement.upload.max_events_per_bundle").get()).longValue();
        }
      case 11:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.z4_2.b.get();
          return (Boolean) com.google.android.gms.internal.measurement.b5_2.a.b(6,
              "measurement.rb.attribution.service", true).get();
        }
      case 12:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.z4_2.b.get();
          return (Boolean) com.google.android.gms.internal.measurement.b5_2.a.b(8,
              "measurement.rb.attribution.uuid_generation", true).get();
        }
      case 13:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.z4_2.b.get();
          return (Boolean) com.google.android.gms.internal.measurement.b5_2.a.b(4,
              "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
        }
      case 14:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.z4_2.b.get();
          return (Boolean) com.google.android.gms.internal.measurement.b5_2.a.b(2,
              "measurement.rb.attribution.service.trigger_uris_high_priority", true).get();
        }
      case 15:
        {
          List registered = FlagRegistry.flags;
          g5_2 flagGroup = (g5_2) f5_2.b.a.a;
          return (Boolean) h5_2.a.get();
        }
      case 16:
        {
          List registered = FlagRegistry.flags;
          com.google.android.gms.internal.measurement.k3_2.b.get();
          // As with kind 4, the Long is returned without narrowing to int.
          return (Long) com.google.android.gms.internal.measurement.m3.a.f(0, 10000L,
              "measurement.ad_id_cache_time").get();
        }
      case 17:
        {
          com.google.android.gms.internal.measurement.n4_2 flagGroup = (com.google.android.gms.internal.measurement.n4_2) com.google.android.gms.internal.measurement.m4_2.b.a.a;
          boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.o4_2.b.get();
          // The unboxed value is boxed again so that the Object return carries a Boolean.
          return new Boolean(booleanValue);
        }
      default:
        {
          // Kind 18 lands here, along with any kind outside the declared range.
          j5_2 flagGroup = (j5_2) i5_2.b.a.a;
          boolean booleanValue = (Boolean) k5_2.a.get();
          return new Boolean(booleanValue);
        }
    }
  }

  @Override
  public void logEvent(Bundle bundle) {
    // The bundle is ignored. A debug line is written only when the tag is loggable at level 3
    // (Log.DEBUG), so at default log levels nothing happens.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
  }

  /**
   * A null argument is ignored and an IOException from close is swallowed, so callers can pass a
   * possibly unopened archive without extra checks.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Searches the APKs in the order getApkPaths returns them, and within each APK tries the ABIs in
   * the order of supportedAbis, returning the first entry found. With ABIs {"arm64-v8a",
   * "armeabi-v7a"} and libName "libfoo.so", the base APK is checked for lib/arm64-v8a/libfoo.so
   * and then lib/armeabi-v7a/libfoo.so before any split APK. Returns null when no APK has a match.
   */
  public static NativeLibEntry findNativeLibrary(
      Context context, String[] supportedAbis, String libName, ConsentPlugin logger) {
    String[] dirPaths = getApkPaths(context);
    int dirCount = dirPaths.length;
    for (int i = 0; i < dirCount; i++) {
      String apkPath = dirPaths[i];
      ZipFile archive = null;

      // up to five attempts to open each APK
      for (int tries = 0; tries < 5 && archive == null; tries++) {
        // Open failures are swallowed. If all five tries fail, archive stays null and this APK is
        // skipped without an error.
        try {
          archive = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
        } catch (IOException ignored) {
        }
      }

      if (archive != null) {
        for (int tries = 0; tries < 5; tries++) {
          for (String abi : supportedAbis) {
            // File.separatorChar is '/' on Android, which matches the separator used inside zip
            // entry names.
            String jniPath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
            logger.logFormat("Looking for %s in APK %s...", jniPath, apkPath);
            ZipEntry jniEntry = archive.getEntry(jniPath);
            if (jniEntry != null) {
              NativeLibEntry outSet = new NativeLibEntry(2, false);
              // The archive is left open on this path because the returned entry refers to it, so
              // closing it becomes the caller's concern.
              outSet.zipFile = archive;
              outSet.zipEntry = jniEntry;
              return outSet;
            }
          }
        }
        // Only archives that yielded no match reach this point and are closed here, and a failure
        // to close is ignored.
        try {
          archive.close();
        } catch (IOException ignored) {
        }
      }
    }
    return null;
  }

  public static String[] listNativeLibraryAbis(Context context, String libName) {
    // The ABI group excludes the separator, so "lib/x86_64/libfoo.so" matches with group "x86_64",
    // while a nested "lib/a/b/libfoo.so" does not match. libName is placed into the pattern
    // without quoting, so any regex characters in it, such as '.', keep their regex meaning.
    String libPathRe =
        "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName;
    Pattern libPathPattern = Pattern.compile(libPathRe);

    // A set, so an ABI found in several APKs is reported once, and the order of the returned array
    // is not defined.
    Set<String> result = new HashSet<String>();
    for (String path : getApkPaths(context)) {
      ZipFile apkZip = null;
      try {
        apkZip = new ZipFile(new File(path), ZipFile.OPEN_READ);
      } catch (IOException ioe) {
        // skip APKs that cannot be opened
        continue;
      }
      Enumeration<? extends ZipEntry> en = apkZip.entries();
      while (en.hasMoreElements()) {
        String entryName = en.nextElement().getName();
        Matcher m = libPathPattern.matcher(entryName);
        // matches() requires the whole entry name to fit the pattern, so a longer path that merely
        // contains it is not counted.
        if (m.matches()) {
          result.add(m.group(1));
        }
      }
      closeQuietly(apkZip);
    }
    // When no APK opens or none has the library, the result is an empty array, not null.
    return result.toArray(new String[result.size()]);
  }

  public static String[] getApkPaths(Context context) {
    android.content.pm.ApplicationInfo applicationInfo = context.getApplicationInfo();
    String[] splitDirs = applicationInfo.splitSourceDirs;
    // Without split APKs the result has exactly one element, the base APK.
    if (splitDirs == null || splitDirs.length == 0) {
      return new String[] {applicationInfo.sourceDir};
    }
    // The base APK always comes first, so lookups prefer it. With two splits the array has three
    // entries: the base APK, then the splits in their original order.
    String[] apkPaths = new String[splitDirs.length + 1];
    apkPaths[0] = applicationInfo.sourceDir;
    System.arraycopy(splitDirs, 0, apkPaths, 1, splitDirs.length);
    return apkPaths;
  }

  @Override
  public String getTag() {
    return null;
  }

  @Override
  public void notifyEvent(long eventId, String tag) {}

  @Override
  public void dispose() {}

  @Override
  public Map<String, String> getAdditionalHeaders() {
    // A new empty map is built on each call, so changes one caller makes to it are not seen by the
    // next call.
    return new HashMap<>();
  }

  @Override
  public InvocationHandler getNoVarySearchData() {
    return null;
  }

  @Override
  public boolean isJavaScriptEnabled() {
    // Always reports JavaScript as disabled for these parameters, as does the null returned by
    // getNoVarySearchData.
    return false;
  }
}
