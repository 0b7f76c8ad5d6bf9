/*
 * Drives the "flutter/platform_views" channel with encoded method calls as Dart would send them,
 * against a PlatformBridge wired to a platform view controller. One factory is added to that
 * controller under "map". A test view records its layout direction and the coordinates of the
 * touches it receives, so create, setDirection, touch, clearFocus and dispose can each be checked
 * through the view and the controller's id map. A second pass starts the real MainActivity and
 * shows the ads plugin's ad widget resolving its view from a banner loaded beforehand.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdsPlugin;
import ads.ViewFactory;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import app.start.MainActivity;
import billingcore.SharedHolder;
import channel.CallChannel;
import channel.CallError;
import channels.BinaryCallCodec;
import channels.BinaryCodec;
import engine.Dart;
import engine.EngineMessenger;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.g_2;
import io.flutter.plugin.platform.o_2;
import io.flutter.plugin.platform.q_2;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "flutter/platform_views" from Dart through PlatformBridge.handlePlatformViewCall. */
@RunWith(RobolectricTestRunner.class)
public class PlatformViewsChannelTest {
    @Test
    public void createTouchDirectionFocusDispose() {
        Context context = RuntimeEnvironment.getApplication();
        EngineMessenger m = new EngineMessenger();
        q_2 controller = new q_2(context, new FlutterJNI());
        // Single-element arrays let the anonymous classes below write results the test can read;
        // -1 marks that no direction has been set yet.
        int[] direction = {-1};
        float[] touchedAt = new float[2];
        View view = new View(context) {
            @Override
            public void setLayoutDirection(int layoutDirection) {
                direction[0] = layoutDirection;
            }
        };
        // Stores the event's x and y, and consumes the event when their sum is positive.
        view.setOnTouchListener((v, event) -> (touchedAt[0] = event.getX()) + (touchedAt[1] = event.getY()) > 0);
        Object[] params = new Object[1];
        controller.a.b.put("map", new ViewFactory() {
            @Override
            public g_2 create(Context c, Object args) {
                params[0] = args;
                // Every create for this type returns the same view, and the raw creation arguments
                // are kept for checking.
                return () -> view;
            }
        });
        SharedHolder holder = new SharedHolder(0);
        holder.primary = new o_2(controller);
        String channel = "flutter/platform_views";
        new CallChannel(m, channel, BinaryCallCodec.instance).setHandler(new PlatformBridge(holder, 0));

        ByteBuffer encoded = BinaryCodec.instance.encode(List.of("zoom", 3));
        // encode leaves the buffer's position just past the written bytes, so that position is the
        // encoded length; flip then reads the bytes from the start.
        byte[] bytes = new byte[encoded.position()];
        encoded.flip().get(bytes);
        // Direction 1 is applied to the view as RTL, and the params bytes reach the factory
        // decoded back into the list.
        assertNull(Dart.call(m, channel, "create", Map.of("id", 7, "viewType", "map", "direction", 1, "params", bytes)));
        assertEquals(List.of("zoom", 3), params[0]);
        assertEquals(view, controller.i.get(7).getView());
        assertEquals(View.LAYOUT_DIRECTION_RTL, direction[0]);
        // An unregistered view type comes back as a CallError with code "error" whose message
        // includes a stack trace, and no view is stored under id 8.
        CallError unknown = (CallError) Dart.call(m, channel, "create", Map.of("id", 8, "viewType", "web", "direction", 0));
        assertEquals("error", unknown.code);
        assertTrue(unknown.getMessage(), unknown.getMessage().contains("unregistered type: web\n\tat "));
        assertNull(controller.i.get(8));

        assertNull(Dart.call(m, channel, "setDirection", Map.of("id", 7, "direction", 0)));
        assertEquals(View.LAYOUT_DIRECTION_LTR, direction[0]);
        List<Object> pointer = List.of(0.0, 1.0, 1.0, 0.0, 0.0, 0.0, 0.0, 12.0, 34.0);
        // The last two values of the pointer coordinate entry, 12.0 and 34.0, reach the view as
        // the event's x and y.
        assertNull(Dart.call(m, channel, "touch", List.of(7, 100, 100, 0, 1, List.of(List.of(0, 1)), List.of(pointer),
                0, 0, 1.0, 1.0, 0, 0, 4098, 0, 5)));
        assertEquals(12f, touchedAt[0], 0f);
        assertEquals(34f, touchedAt[1], 0f);
        view.setFocusable(true);
        view.requestFocus();
        // clearFocus takes the bare view id rather than a map.
        assertNull(Dart.call(m, channel, "clearFocus", 7));
        assertEquals(false, view.isFocused());
        assertEquals(false, Dart.call(m, channel, "isSurfaceControlEnabled", null));
        assertNull(Dart.call(m, channel, "dispose", Map.of("id", 7)));
        assertNull(controller.i.get(7));
        // A second dispose of the same id errors because the first one removed it, and resize is
        // answered as not implemented.
        assertEquals("error", ((CallError) Dart.call(m, channel, "dispose", Map.of("id", 7))).code);
        assertEquals(Dart.NOT_IMPLEMENTED, Dart.call(m, channel, "resize", Map.of("id", 7)));

        // Through the start: the ads plugin's ad widget shows the view of the loaded banner whose ad id the params hold.
        m = Robolectric.buildActivity(MainActivity.class).setup().get().messenger;
        Dart.call(m, AdsPlugin.CHANNEL, "MobileAds#initialize", null);
        Dart.call(m, AdsPlugin.CHANNEL, "loadBannerAd", Map.of("adId", 1, "adUnitId", "unit/banner", "sizes", List.of(List.of(320, 50))));
        // Runs the main looper's pending tasks so that the banner load completes before the widget
        // is created.
        shadowOf(Looper.getMainLooper()).idle();
        String ad = AdsPlugin.CHANNEL + "/ad_widget";
        assertNull(Dart.call(m, channel, "create", Map.of("id", 1, "viewType", ad, "direction", 0, "params", new byte[] {3, 1, 0, 0, 0})));
        // The params differ only in their second byte, 1 versus 2, and the error names id 2, so
        // that byte carries the ad id.
        unknown = (CallError) Dart.call(m, channel, "create", Map.of("id", 2, "viewType", ad, "direction", 0, "params", new byte[] {3, 2, 0, 0, 0}));
        assertTrue(unknown.getMessage(), unknown.getMessage().contains("No loaded banner ad with id: 2"));
    }
}
