/*
 * Exercises crash reporting and component plumbing: remote settings parsing with defaults, stack
 * trace trimming, dependency graph validation and a transport builder's required fields. It also
 * covers breadcrumb forwarding to the reporter's log, component factory wrapping, fatal event
 * recording and the profile installer's result logging. Work queued on the reporter's disk and
 * common workers is awaited by submitting an empty task and waiting on it before the logs are
 * read. The helper at the end builds bare components from one provided type and any number of
 * needed ones.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;
import app.bridge.PlatformBridge;
import app.core.ComponentWrapper;
import app.settings.RemoteSettings;
import app.storage.migration.StorageMigrationBackup;
import crashentry.CrashReporting;
import io.flutter.plugins.firebase.crashlytics.FlutterError;
import components.ComponentException;
import components.ComponentInfo;
import components.Dependency;
import components.SettingValue;
import crashcore.CrashReporter;
import crashlytics.BreadcrumbHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import plugin.bridge.PluginBridge;
import webview.WebViewHelpers;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    @Test
    public void settingsTraceGraphTransportAndBreadcrumbs() throws Exception {
        AppBridge bridge = new AppBridge();
        // Only collect_anrs and expires_at are given, so the rest come from defaults. The given 7
        // is kept as expiresAtMillis, reports are collected and build ids are not.
        RemoteSettings settings = bridge.parseSettings(null, new JSONObject("{\"features\":{\"collect_anrs\":true},\"expires_at\":7}"));
        assertEquals(7, settings.expiresAtMillis);
        assertEquals(8, settings.session.maxCustomExceptionEvents);
        assertTrue(settings.features.collectReports && settings.features.collectAnrs && !settings.features.collectBuildIds);
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0);
        assertEquals(1.2, settings.onDemandBackoffBase, 0);
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds);
        // An object with neither features nor expires_at is rejected with a JSONException instead
        // of being defaulted.
        assertThrows(JSONException.class, () -> bridge.parseSettings(null, new JSONObject("{}")));

        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 2);
        StackTraceElement[] deep = new StackTraceElement[31];
        Arrays.fill(deep, b);
        deep[30] = a;
        // Thirty repeats of b followed by a are trimmed to 11 frames.
        assertEquals(11, bridge.trimStackTrace(deep).length);
        StackTraceElement[] plain = {a, b};
        // A short trace with nothing repeated comes back as the same array instance.
        assertSame(plain, bridge.trimStackTrace(plain));

        SettingValue one = new SettingValue(null, String.class);
        SettingValue two = new SettingValue(null, Integer.class);
        // Two components that both provide String are rejected as ambiguous.
        ArrayList<ComponentInfo> duplicate = new ArrayList<>(Arrays.asList(component(one), component(one)));
        assertEquals("Multiple components provide java.lang.String.",
                assertThrows(IllegalArgumentException.class, () -> WebViewHelpers.validateDependencyGraph(duplicate)).getMessage());
        // String needs Integer and Integer needs String, which is reported as a cycle with code 5.
        ArrayList<ComponentInfo> cycle = new ArrayList<>(Arrays.asList(component(one, two), component(two, one)));
        ComponentException cycleError = assertThrows(ComponentException.class, () -> WebViewHelpers.validateDependencyGraph(cycle));
        assertEquals(5, cycleError.code);
        assertTrue(cycleError.getMessage().startsWith("Dependency cycle detected: [Component<"));
        // The same two types without the back edge validate without throwing.
        WebViewHelpers.validateDependencyGraph(new ArrayList<>(Arrays.asList(component(one, two), component(two))));

        PluginBridge transport = new PluginBridge(null, null, null, 0);
        // All missing required fields are named in one message, and build keeps failing until each
        // is set; a null backend name is refused at the setter.
        assertEquals("Missing required properties: backendName priority", assertThrows(IllegalStateException.class, transport::build).getMessage());
        assertEquals("Null backendName", assertThrows(NullPointerException.class, () -> transport.setBackendName(null)).getMessage());
        transport.setBackendName("cct");
        assertEquals("Missing required properties: priority", assertThrows(IllegalStateException.class, transport::build).getMessage());

        CrashReporter core = new CrashReporter();
        PlatformBridge receiver = new PlatformBridge((Object) null, 0);
        Bundle params = new Bundle();
        params.putString("k", "v");
        // Recorded before any handler is registered, so it never reaches the log.
        receiver.recordBreadcrumb("dropped", params);
        receiver.registerHandler(new BreadcrumbHandler(core));
        receiver.recordBreadcrumb("ev", params);
        // Waiting on an empty task queued after the breadcrumb lets its write finish before the
        // log is read.
        core.workers.diskWorker.submit(() -> { }).get();
        assertEquals(1, core.log.size());
        // The entry ends with the $A$ marker followed by the event name and parameters as JSON.
        assertTrue(core.log.get(0), core.log.get(0).endsWith(" $A$:{\"name\":\"ev\",\"parameters\":{\"k\":\"v\"}}"));
    }

    @Test
    public void componentWrappingAndFatalRecord() throws Exception {
        ComponentInfo named = new ComponentInfo("fire-x", Collections.singleton(new SettingValue(null, String.class)),
                Collections.emptySet(), 0, 0, container -> "made", Collections.emptySet());
        ComponentInfo unnamed = component(new SettingValue(null, Integer.class));
        // Only the named component gets its factory wrapped, and the wrapper still returns what
        // the original factory makes. The unnamed one is passed through as the same instance.
        List wrapped = new AppBridge().wrapComponents(() -> Arrays.asList(named, unnamed));
        assertTrue(((ComponentInfo) wrapped.get(0)).factory instanceof ComponentWrapper);
        assertEquals("made", ((ComponentInfo) wrapped.get(0)).factory.create(null));
        assertSame(unnamed, wrapped.get(1));

        CrashReporter core = CrashReporting.getInstance().core;
        // The fatal event is recorded on the common worker, prefixed with crashlytics-common and
        // followed by the exception class and message.
        StorageMigrationBackup.logFatalEventCounts(new FlutterError("boom"));
        core.workers.commonWorker.submit(() -> { }).get();
        assertEquals("crashlytics-common: " + FlutterError.class.getName() + ": boom", core.fatalEvents.get(core.fatalEvents.size() - 1));
    }

    @Test
    public void profileInstallerResultNames() {
        AppBridge bridge = new AppBridge();
        // Result 1 is logged as RESULT_INSTALL_SUCCESS. Result 7 with an exception is logged at
        // error level as RESULT_IO_EXCEPTION, with the throwable attached.
        bridge.logInstallResult(1, null);
        bridge.logInstallResult(7, new java.io.IOException("disk"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertFalse(logs.get(1).throwable == null);
    }

    /**
     * Builds a nameless component with no factory that provides one type, turning each needed type
     * into a Dependency with the same fixed arguments.
     */
    private static ComponentInfo component(SettingValue provides, SettingValue... needs) {
        List<Dependency> deps = new ArrayList<>();
        for (SettingValue need : needs) {
            deps.add(new Dependency(need, 1, 0));
        }
        return new ComponentInfo(null, Collections.singleton(provides), new java.util.HashSet<>(deps), 0, 0, null, Collections.emptySet());
    }
}
