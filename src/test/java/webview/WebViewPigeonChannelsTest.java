/*
 * Drives webview_flutter_android Pigeon channels from Dart against a Robolectric MainActivity.
 * Objects cross the channels as instance-manager ids: a WebView created under id 7 is read back
 * from the manager held by one channel's codec and passed to others. The test then covers View
 * scrolling, scroll bars and insets, SslCertificate getters, and ClientCertRequest forwarding. It
 * also checks the error triple for a missing object, the manager's remove and clear calls, and
 * deepEquals on Pigeon data.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.graphics.Point;
import android.net.http.SslCertificate;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ClientCertRequest;
import app.start.MainActivity;
import app.storage.migration.StorageMigrationBackup;
import engine.Dart;
import engine.EngineMessenger;
import java.security.KeyPairGenerator;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** webview_flutter_android Pigeon channels from Dart (objects travel as instance-manager ids). */
@RunWith(RobolectricTestRunner.class)
public class WebViewPigeonChannelsTest {
    static final String P = "dev.flutter.pigeon.webview_flutter_android.";
    /**
     * Reply of a void method that succeeded; Arrays.asList is used because List.of rejects null.
     */
    static final List<Object> OK = Arrays.asList((Object) null);

    @Test
    public void channelsReplyResultOrError() throws Exception {
        // setup() takes the activity through create, start and resume before any channel is
        // called.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineMessenger m = activity.messenger;
        // Dart creates a WebView under its identifier; the codec sends it as that reference.
        assertEquals(OK, Dart.call(m, P + "WebView.pigeon_defaultConstructor", null, List.of(7)));
        // The WebView made on one channel is found in this codec's manager under id 7, so the
        // channels share one manager.
        InstanceManager instances = ((codec.FallbackCodec) m.codecs.get(P + "View.scrollTo")).instances;
        View view = (View) instances.getInstance(7);
        assertEquals(OK, Dart.call(m, P + "View.scrollTo", null, List.of(view, 10, 20)));
        Dart.call(m, P + "View.scrollBy", null, List.of(view, 5, 5));
        // Scrolling to (10, 20) and then by (5, 5) gives (15, 25).
        assertEquals(List.of(new Point(15, 25)), Dart.call(m, P + "View.getScrollPosition", null, List.of(view)));
        Dart.call(m, P + "View.setVerticalScrollBarEnabled", null, List.of(view, false));
        assertFalse(view.isVerticalScrollBarEnabled());
        Dart.call(m, P + "View.setInsetListenerToSetInsetsToZero", null, List.of(view, List.of(WindowInsets.Type.systemBars())));
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 40, 0, 20)).build();
        // With the listener set, system-bar insets of 40 at the top and 20 at the bottom reach the
        // view as zero.
        assertEquals(Insets.NONE, view.dispatchApplyWindowInsets(insets).getInsets(WindowInsets.Type.systemBars()));

        // Validity ends at 2000 ms after the epoch, which the later getter returns as a long.
        SslCertificate certificate = new SslCertificate("CN=site", "CN=issuer", new Date(1000), new Date(2000));
        // The single reply element is the issuer's distinguished name.
        Object issuer = ((List<?>) Dart.call(m, P + "SslCertificate.getIssuedBy", null, List.of(certificate))).get(0);
        assertEquals("issuer", ((SslCertificate.DName) issuer).getCName());
        assertEquals(List.of(2000L), Dart.call(m, P + "SslCertificate.getValidNotAfterMsSinceEpoch", null, List.of(certificate)));

        List<String> calls = new ArrayList<>();
        // Only proceed, ignore and cancel record calls; the other getters return fixed values.
        ClientCertRequest request = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "h"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey key, X509Certificate[] chain) { calls.add("proceed " + key.getAlgorithm()); }
            public void ignore() { calls.add("ignore"); }
            public void cancel() { calls.add("cancel"); }
        };
        // An EC key makes proceed record "proceed EC".
        PrivateKey key = KeyPairGenerator.getInstance("EC").generateKeyPair().getPrivate();
        Dart.call(m, P + "ClientCertRequest.cancel", null, List.of(request));
        Dart.call(m, P + "ClientCertRequest.ignore", null, List.of(request));
        // An empty certificate chain is passed.
        assertEquals(OK, Dart.call(m, P + "ClientCertRequest.proceed", null, List.of(request, key, List.of())));
        // Calls reach the request in the order Dart made them.
        assertEquals(List.of("cancel", "ignore", "proceed EC"), calls);
        // An unknown object arrives as null: the Pigeon error triple.
        List<?> error = (List<?>) Dart.call(m, P + "ClientCertRequest.cancel", null, OK);
        // Passing OK sends a null object id, so the call fails. In the error triple, index 1 holds
        // the exception's simple class name.
        assertEquals("NullPointerException", error.get(1));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));

        // The instance manager forgets what Dart released or cleared.
        long viewId = instances.getIdentifierForStrongReference(view);
        assertEquals(OK, Dart.call(m, P + "PigeonInternalInstanceManager.removeStrongReference", null, List.of(viewId)));
        // After removal the id no longer resolves to the view.
        assertNull(instances.getInstance(viewId));
        Dart.call(m, P + "PigeonInternalInstanceManager.clear", null, List.of());
        // clear drops every entry, including the request registered by the calls above.
        assertNull(instances.getIdentifierForStrongReference(request));

        // Pigeon data equality: by content, with -0.0 equal to 0.0.
        Object a = List.of(new byte[] {1}, Map.of("k", -0.0));
        // Byte arrays compare by content, and -0.0 counts as equal to 0.0.
        assertTrue(StorageMigrationBackup.deepEquals(a, List.of(new byte[] {1}, Map.of("k", 0.0))));
        // One differing byte is enough to make the values unequal.
        assertFalse(StorageMigrationBackup.deepEquals(a, List.of(new byte[] {2}, Map.of("k", 0.0))));
    }
}
