/*
 * Checks, under Robolectric, three pieces. AppBridge.applyWebSettingsFlag writes
 * PaymentRequestEnabled into the map that WebViewProvider.SETTINGS keeps for a WebView's settings,
 * and it throws once the webview.provider.features system property is empty. FlagSupplier and
 * FlagValues, used as a WebView start-up result and as speculative loading parameters, report null
 * or empty values. ArrayUtilsKt.createMeasurementManager gives null or a MeasurementClientImpl
 * depending on the AdServices extension version.
 */
package app.compat;

import static org.junit.Assert.*;

import android.os.ext.SdkExtensions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import androidx.webkit.WebViewStartUpResult;
import app.billing.ArrayUtilsKt;
import app.flags.FlagSupplier;
import app.flags.FlagValues;
import app.webkit.WebViewProvider;
import java.util.Collections;
import measurement.MeasurementClientImpl;
import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;
import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The WebView settings flag, the webkit boundary objects, MeasurementManager or null. */
@RunWith(RobolectricTestRunner.class)
public class WebkitBoundaryTest {
    @Test
    public void setsFlagThroughTheBoundary() {
        WebSettings settings = new WebView(RuntimeEnvironment.getApplication()).getSettings();
        AppBridge.applyWebSettingsFlag(settings, true);
        assertEquals(Boolean.TRUE, WebViewProvider.SETTINGS.get(settings).get("PaymentRequestEnabled"));
        // A provider without the feature refuses the call.
        System.setProperty("webview.provider.features", "");
        // The property is cleared in finally, so a failed assertion here cannot leave later code
        // in this process with an empty feature list.
        try {
            assertEquals("This method is not supported by the current version of the framework and the current WebView APK",
                    assertThrows(UnsupportedOperationException.class, () -> AppBridge.applyWebSettingsFlag(settings, false)).getMessage());
        } finally {
            System.clearProperty("webview.provider.features");
        }
        // The refused call leaves the earlier true in place, so a provider without the feature
        // does not overwrite the stored value.
        assertEquals(Boolean.TRUE, WebViewProvider.SETTINGS.get(settings).get("PaymentRequestEnabled"));
    }

    @Test
    public void boundaryObjectsAndMeasurement() {
        // The start-up result knows nothing; speculative loading has no headers, no no-vary-search
        // data and no JavaScript; its config is never read (R8 left `throw null`).
        WebViewStartUpResult startUp = new FlagSupplier(0);
        assertNull(startUp.getTotalTimeInUiThreadMillis());
        assertNull(startUp.getMaxTimePerTaskInUiThreadMillis());
        assertNull(startUp.getUiThreadBlockingStartUpLocations());
        assertNull(startUp.getNonUiThreadBlockingStartUpLocations());
        SpeculativeLoadingParametersBoundaryInterface parameters = new FlagValues(0);
        assertEquals(Collections.emptyMap(), parameters.getAdditionalHeaders());
        assertNull(parameters.getNoVarySearchData());
        assertFalse(parameters.isJavaScriptEnabled());
        // Of all the boundary reads here, only getMaxPrefetches on the config interface is
        // expected to throw a NullPointerException; the others return null, an empty map or false.
        assertThrows(NullPointerException.class, () -> ((SpeculativeLoadingConfigBoundaryInterface) new FlagSupplier(0)).getMaxPrefetches());

        // API 35: below AdServices extension 5 there is no client; from 5 on the platform manager is wrapped.
        assertNull(ArrayUtilsKt.createMeasurementManager(RuntimeEnvironment.getApplication()));
        // The real extension version is saved before the static field is overwritten, so the
        // finally block can put it back whatever the assertion does.
        int adServices = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        // The call above ran with the unmodified version and got null; forcing the value to 5 is
        // what makes the wrapped platform manager appear.
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", 5);
        try {
            assertTrue(ArrayUtilsKt.createMeasurementManager(RuntimeEnvironment.getApplication()) instanceof MeasurementClientImpl);
        } finally {
            ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", adServices);
        }
    }
}
