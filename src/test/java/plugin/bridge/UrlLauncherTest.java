/*
 * Drives url_launcher's openUrlInApp channel from Dart against a Robolectric MainActivity and
 * checks the intent each call starts. A header a Custom Tab can carry yields a Custom Tabs VIEW
 * intent. An Authorization header yields an explicit WebViewActivity intent. A channel wired by
 * hand to a PluginBridge with no activity answers with a NO_ACTIVITY error triple.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.start.MainActivity;
import channels.BinaryCodec;
import channels.MessageChannel;
import engine.Dart;
import engine.EngineMessenger;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import urllauncher.LauncherMessageHandler;

/** url_launcher's Pigeon "openUrlInApp" from Dart through PluginBridge.launchUrl. */
@RunWith(RobolectricTestRunner.class)
public class UrlLauncherTest {
    static final String CHANNEL = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp";

    @Test
    public void openUrlInApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings order is JavaScript enabled, DOM storage enabled, then headers, as the WebView
        // extras checked below confirm.
        List<Object> settings = Arrays.asList(true, false, Map.of("Accept-Language", "fr"));
        // Pigeon wraps a successful result in a one-element list, so List.of(true) means the
        // launch reported success.
        assertEquals(List.of(true), Dart.call(activity.messenger, CHANNEL, null, Arrays.asList("https://a.example/", true, settings, List.of(true))));
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call
        // sees only the WebView intent.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://a.example/"), tab.getData());
        // The session extra is what turns a plain VIEW intent into a Custom Tabs launch.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", -1));
        // Extra headers travel as a Bundle under the browser headers key.
        assertEquals("fr", tab.getBundleExtra("com.android.browser.headers").getString("Accept-Language"));

        // A header Custom Tabs cannot send: the in-app WebView instead.
        settings = Arrays.asList(true, false, Map.of("Authorization", "Bearer t"));
        // Same URL-level flag as the first call; the header and the last list differ.
        assertEquals(List.of(true), Dart.call(activity.messenger, CHANNEL, null, Arrays.asList("https://b.example/", true, settings, List.of(false))));
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The intent is explicit, naming WebViewActivity rather than carrying a VIEW action.
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://b.example/", web.getStringExtra("url"));
        assertEquals(true, web.getBooleanExtra("enableJavaScript", false));
        assertEquals(false, web.getBooleanExtra("enableDomStorage", true));
        assertEquals("Bearer t", web.getBundleExtra("com.android.browser.headers").getString("Authorization"));

        // A bare messenger with no activity attached, so the channel must be registered by hand
        // below.
        EngineMessenger noActivity = new EngineMessenger();
        new MessageChannel(noActivity, CHANNEL, BinaryCodec.instance, null, 3)
                .setMessageHandler(new LauncherMessageHandler(new PluginBridge(null, null, null, 0)));
        // On failure the reply is the error triple of code, message and details, with details null
        // here.
        assertEquals(Arrays.asList("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null),
                Dart.call(noActivity, CHANNEL, null, Arrays.asList("https://b.example/", false, settings, List.of(false))));
    }
}
