/*
 * Covers four compatibility helpers, each against a Robolectric activity. Activity results are
 * routed to a fragment through a registry of launched intent senders. An insets animation callback
 * counter-translates a view while the IME animates. A system UI controller folds the requested
 * behaviors into decor view and window flags, and a PlatformBridge variant builds a platform
 * ContentInfo.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import activityresult.ActivityResultData;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import app.bridge.PlatformBridge;
import app.control.ControllerListener;
import app.holder.ActivityHolder;
import fragments.FragmentRegistry;
import fragments.IntentSenderRecord;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activity results to fragments, the insets callback, the system UI controller and the ContentInfo builder. */
@RunWith(RobolectricTestRunner.class)
public class CompatJobsTest {
    @Test
    public void resultsInsetsSystemUiContentInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An intent-sender result reaches the fragment that launched it; with none pending it is dropped.
        FragmentRegistry fragments = new FragmentRegistry();
        List<String> received = new ArrayList<>();
        // The stored listener formats the request code, result code and data URI into one string,
        // so delivery is checked as text.
        fragments.fragmentStore.add("f0", (code, result, data) -> received.add(code + " " + result + " " + data.getData()));
        // Records that fragment f0 launched an intent sender with request code 7.
        fragments.launchedIntentSenders.add(new IntentSenderRecord("f0", 7));
        PlatformBridge results = new PlatformBridge(fragments, 10);
        results.onActivityResultReceived(new ActivityResultData(Activity.RESULT_OK, new Intent().setData(Uri.parse("x:1"))));
        // This second result finds no pending record once the first has used it, so nothing more
        // reaches the fragment.
        results.onActivityResultReceived(new ActivityResultData(Activity.RESULT_OK, new Intent()));
        assertEquals(List.of("7 -1 x:1"), received);

        // The view stays where it was on screen while the IME animation moves its layout up by 300.
        View view = new View(activity);
        activity.setContentView(view);
        AnimationHost host = new AnimationHost(view);
        InsetsAnimationCallback callback = new InsetsAnimationCallback(host);
        WindowInsetsAnimation ime = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 200);
        // onPrepare runs before the layout shift, so the callback sees the view where it was; the
        // offset then moves the view up by 300.
        callback.onPrepare(ime);
        view.offsetTopAndBottom(-300);
        WindowInsetsAnimation.Bounds bounds = new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 0, 0, 300));
        // onStart passes the bounds through and sets translationY to 300, cancelling the 300 move
        // on screen.
        assertEquals(bounds.getUpperBound(), callback.onStart(ime, bounds).getUpperBound());
        assertEquals(300f, view.getTranslationY(), 0f);
        ime.setFraction(0.5f);
        callback.onProgress(new WindowInsets.Builder().build(), List.of(ime));
        // At fraction 0.5 the translation is 300 × (1 − 0.5) = 150, easing the view toward its new
        // layout position.
        assertEquals(150f, view.getTranslationY(), 0f);
        callback.onEnd(ime);
        // onEnd clears the translation.
        assertEquals(0f, view.getTranslationY(), 0f);

        // System bars: hide status and navigation bars and the IME, light status bar, sticky immersive.
        Window window = activity.getWindow();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // The soft keyboard is shown first so the last assertion can show that the controller hid
        // it.
        imm.showSoftInput(window.getDecorView(), 0);
        assertEquals(true, shadowOf(imm).isSoftInputVisible());
        SystemUiController controller = new SystemUiController(window, new ActivityHolder(new ControllerListener(window.getDecorView())));
        // The translucent-status flag is set so the check below can show it cleared while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        controller.applyBehaviors(1 | 2 | 8);
        controller.setLightStatusBar(true);
        // After this call the decor view holds exactly the four flags asserted below.
        controller.applyDefaultSystemUi();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, window.getDecorView().getSystemUiVisibility());
        assertEquals(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, window.getAttributes().flags
                & (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        assertEquals(false, shadowOf(imm).isSoftInputVisible());

        // ContentInfo builder (variant 25).
        ClipData clip = ClipData.newPlainText("l", "t");
        PlatformBridge builder = new PlatformBridge(clip, ContentInfo.SOURCE_INPUT_METHOD);
        builder.setContentUri(Uri.parse("https://example.com"));
        builder.setContentFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        Bundle extras = new Bundle();
        builder.setExtras(extras);
        // build() returns a wrapper whose compat.wrapped is the platform ContentInfo. Its clip and
        // extras are the very instances passed in.
        ContentInfo info = builder.build().compat.wrapped;
        assertSame(clip, info.getClip());
        assertSame(extras, info.getExtras());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD + " " + ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT + " https://example.com",
                info.getSource() + " " + info.getFlags() + " " + info.getLinkUri());
    }
}
