/*
 * Sends method calls on four text-related system channels of a started MainActivity and checks
 * each handler's reply, including how a cursor request and a string lookup reach the activity's
 * view and resources.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.PointerIcon;
import app.start.MainActivity;
import channel.CallError;
import engine.Dart;
import engine.EngineMessenger;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "flutter/scribe", "flutter/spellcheck", "flutter/mousecursor" and "flutter/localization" from Dart. */
@RunWith(RobolectricTestRunner.class)
public class TextChannelsTest {
    @Test
    public void handlersAnswer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineMessenger messenger = activity.messenger;
        // Robolectric's device has no stylus and no spell checker service.
        assertEquals(false, Dart.call(messenger, "flutter/scribe", "Scribe.isFeatureAvailable", null));
        assertNull(Dart.call(messenger, "flutter/scribe", "Scribe.startStylusHandwriting", null));
        assertEquals("No spell checker is available.", ((CallError) Dart.call(messenger, "flutter/spellcheck",
                "SpellCheck.initiateSpellCheck", Arrays.asList("en-US", "helo wrld"))).getMessage());
        // A text cursor request returns true and sets the platform's text pointer icon on the
        // activity's view.
        assertEquals(true, Dart.call(messenger, "flutter/mousecursor", "activateSystemCursor", Map.of("device", 0, "kind", "text")));
        assertEquals(PointerIcon.getSystemIcon(activity, PointerIcon.TYPE_TEXT), activity.view.getPointerIcon());

        // The app's own strings, from its resources.
        assertEquals("App", Dart.call(messenger, "flutter/localization", "Localization.getStringResource", Map.of("key", "app_name", "locale", "fr-FR")));
        assertNull(Dart.call(messenger, "flutter/localization", "Localization.getStringResource", Map.of("key", "no_such_key")));
    }
}
