package app.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import engine.DartScript;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Starts MainActivity and plays a call script as Dart: -Dscript=FILE, else scripts/calls.txt,
 * where every call must get a computed reply. Script lines "! key down|up CODE" press keys, "! ime" binds the IME.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void playsScript() throws Exception {
        String script = System.getProperty("script");
        // A device reports at least one system feature (Robolectric's host reports none).
        FeatureInfo touchscreen = new FeatureInfo();
        touchscreen.name = "android.hardware.touchscreen";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(touchscreen);
        declareProviders();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int missing = new DartScript(activity.messenger, System.out).play(
                Files.readAllLines(Paths.get(script != null ? script : "scripts/calls.txt")),
                () -> pump(activity), command -> host(activity, command));
        if (script == null) {
            assertEquals("calls without a computed reply", 0, missing);
        }
    }

    /**
     * A key on the app's view, or the IME bound to it as on a device: the window gains focus and the input
     * method manager serves the view's input connection (Robolectric's manager skips that step).
     */
    public static void host(MainActivity activity, String command) {
        String[] words = command.split("\\s+");
        if (words[0].equals("ime")) {
            activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
            reflector(InputMethods.class, activity.view.textInput.b).startInputInner(1, null, 0, 0, 0);
        } else {
            activity.view.dispatchKeyEvent(new KeyEvent(words[1].equals("down") ? 0 : 1, Integer.parseInt(words[2])));
        }
    }

    @ForType(InputMethodManager.class)
    interface InputMethods {
        @Direct
        boolean startInputInner(int reason, IBinder windowToken, int flags, int softInputMode, int windowFlags);
    }

    /** The device's documents provider (the host's part; the app's own providers come from its manifest). */
    public static void declareProviders() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ProviderInfo documents = provider("com.android.externalstorage.documents", "com.android.externalstorage");
        packages.addOrUpdateProvider(documents);
        packages.addIntentFilterForProvider(new ComponentName(documents.packageName, documents.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    private static ProviderInfo provider(String authority, String packageName) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = packageName;
        info.name = packageName + ".Provider";
        return info;
    }

    /** Runs the main looper; a screen started for a result returns at once (a save picker with a document). */
    private static void pump(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null && started.requestCode < 0) {
            System.out.println("# started " + started.intent);
        } else if (started != null) {
            Intent intent = started.intent;
            Intent data = null;
            if (Intent.ACTION_CREATE_DOCUMENT.equals(intent.getAction())) {
                Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F"
                        + Uri.encode(intent.getStringExtra(Intent.EXTRA_TITLE)));
                shadowOf(activity.getContentResolver()).registerOutputStream(document, new ByteArrayOutputStream());
                data = new Intent().setData(document);
            }
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("# back from " + intent.getAction() + (shared == null ? "" : " of " + shared.getExtras().get(Intent.EXTRA_STREAM))
                    + (data == null ? " (cancelled)" : " with " + data.getData()));
            shadowOf(activity).receiveResult(intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
