/*
 * Runs two plugin calls end to end from Dart messages sent on MainActivity's messenger. share_plus
 * "share" starts a chooser for a send intent whose stream is a content URI to a copy of the file.
 * It replies with the component the chooser reports. file_picker "save" starts a create-document
 * request and writes the bytes to the returned document. It replies with that document's file path
 * or an error code. Activity results are fed back by hand through the shadow activity.
 */
package app.multiplexed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import app.start.AppStartTest;
import app.start.MainActivity;
import channel.CallError;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import engine.Dart;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** share_plus "share" (BillingTask 0, MultiCaseSuspendLambda 1) and file_picker "save" (kind 0) from Dart. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSaveTest {
    @Test
    public void shareFilesAndSaveBytes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Provider declarations must be in place before the share, because the stream URI below is
        // opened through the content resolver.
        AppStartTest.declareProviders();
        // The space in the name checks encoding: it appears as %20 in the shared URI.
        File photo = new File(activity.getFilesDir(), "my photo.png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});

        Dart share = Dart.send(activity.messenger, "dev.fluttercommunity.plus/share", "share",
                Map.of("paths", List.of(photo.getPath()), "mimeTypes", List.of("image/png"), "text", "look"));
        // The chooser is started asynchronously, so the test polls up to 300 times, 10 ms apart
        // (about 3 seconds), idling the main looper on each pass until a started activity appears.
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // The chooser carries the send intent in EXTRA_INTENT; type and text are read from that
        // inner intent.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png look", send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        // The receiving app reads the copy in the share folder through the app's provider.
        assertEquals(3, activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes().length);
        // The stream points into the share provider's cache path with the encoded file name, not
        // at the original file in the files directory.
        assertEquals(Uri.parse("content://app.start.flutter.share_provider/cache/my%20photo.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The chooser tells the receiver behind its IntentSender the chosen component, then returns.
        new SharePlusPendingIntent().onReceive(activity, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("m", "m.C")));
        // The share call replies only once the activity result comes back, and the reply is the
        // component the receiver was given, written as package/class.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("m/m.C", share.reply());
        // An empty paths list fails straight away with a CallError whose code and message name the
        // cause.
        CallError none = (CallError) Dart.call(activity.messenger, "dev.fluttercommunity.plus/share", "share", Map.of("paths", List.of()));
        assertEquals("Share failed: Error sharing files: No files found", none.code + ": " + none.getMessage());

        // file_picker: the picked document gets the bytes; the reply is its path, or the IOException's code.
        Dart save = Dart.send(activity.messenger, FilePickerPlugin.CHANNEL, "save", Map.of("fileName", "a.txt", "fileType", "any", "bytes", "hi".getBytes()));
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, started.intent.getAction());
        // A document URI of the external storage provider; the reply below maps it to a file path
        // under external storage's Download folder.
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fa.txt");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whatever opens the document for writing, so the
        // saved bytes can be read back afterwards.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, saved);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Download/a.txt")).toString(), save.reply());
        assertEquals("hi", saved.toString());
        save = Dart.send(activity.messenger, FilePickerPlugin.CHANNEL, "save", Map.of("fileName", "b.txt", "fileType", "any", "bytes", new byte[1]));
        started = shadowOf(activity).getNextStartedActivityForResult();
        // A file URI to a path that does not exist makes the write fail, and the reply is a
        // CallError with code unknown_path.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///no/such/b.txt")));
        assertEquals("unknown_path", ((CallError) save.reply()).code);
    }
}
