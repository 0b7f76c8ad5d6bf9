/*
 * Drives DelayPageGmsgHandler against an lw0 that wraps a yw0 page-load delay, and reads the hold
 * counter yw0.l after each message. It also watches when the delay's loaded callback runs. A
 * second test checks that ChecksumListener hands its list to the consumer it was built with. It
 * also checks that TinkProtoCodec kinds 7 to 11 each route dispatch to a different EventListener
 * method. gt0 is initialized before the yw0 is built, since the delay's coroutine scope is taken
 * from the object gt0.a returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.lw0;
import ads_mobile_sdk.yw0;
import android.os.Looper;
import com.google.common.util.concurrent.SettableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import listeners.EventInfo;
import listeners.EventListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayPageGmsgHandlerTest {

    /**
     * Maps each key to an empty string, so only the presence of start, stop or cancel counts. It
     * returns the counter read through target.b().l after the handler has run. The LinkedHashMap
     * keeps the keys in the order given, which matters when one message holds two of them.
     */
    private static int handle(lw0 target, String... keys) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : keys) {
            params.put(key, "");
        }
        new DelayPageGmsgHandler().handle(target, params, null);
        return target.b().l.get();
    }

    /** start/stop move the hold counter, the first of start/stop/cancel wins, cancel releases the page once. */
    @Test
    public void delayPageLoadedGmsgHoldsAndReleasesThePage() throws Exception {
        gt0.initialize(RuntimeEnvironment.getApplication());
        int[] loaded = {0};
        yw0 delay = new yw0(((fb0) gt0.a.a("")).scope, () -> loaded[0]++);
        lw0 webView = new lw0(delay);
        assertEquals(1, handle(webView, "start"));
        delay.a();
        // Under the test's rule that the first of start, stop and cancel wins, the key order in
        // this map decides which one is acted on.
        assertEquals(2, handle(webView, "stop", "start"));
        // A message with none of the three keys leaves the counter where it was.
        assertEquals(2, handle(webView, "other"));
        // Here stop comes first, taking the counter from 2 to 1, and the cancel after it is not
        // acted on, which is why the page is still not reported loaded.
        assertEquals(1, handle(webView, "stop", "cancel"));
        assertEquals(0, loaded[0]);
        // cancel alone leaves the counter at 1 but sets the k flag; the loaded callback still has
        // not run at this point.
        assertEquals(1, handle(webView, "cancel"));
        assertTrue(delay.k.get());
        // Idling the main looper runs the work the cancel queued; only after that does a stop take
        // the counter to 0, and the callback runs exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, handle(webView, "stop"));
        assertEquals(1, loaded[0]);
    }

    /** The checksum listener completes its pending result; each dispatch kind calls its listener method. */
    @Test
    public void checksumAndEventCallbacks() throws Exception {
        SettableFuture<Object> pending = SettableFuture.create();
        List<Object> checksums = Collections.singletonList("sha256");
        // The listener passes the very list instance to pending::set, so assertSame confirms it is
        // forwarded without a copy.
        new ChecksumListener(pending::set).onChecksumsReady(checksums);
        assertSame(checksums, pending.get());

        List<String> calls = new ArrayList<>();
        EventListener listener = new EventListener() {
            public void onEventStarted(EventInfo info) { calls.add("started"); }
            public void onEventCompleted(EventInfo info) { calls.add("completed"); }
            public void onEventFailed(EventInfo info) { calls.add("failed"); }
            public void onReset() { calls.add("reset"); }
            public void onReleased() { calls.add("released"); }
        };
        // Kinds 7 to 11 are expected to map, in order, to started, completed, failed, reset and
        // released; the order of entries in calls checks that mapping.
        for (int kind = 7; kind <= 11; kind++) {
            new TinkProtoCodec(kind).dispatch(listener, new EventInfo(), false);
        }
        assertEquals(java.util.Arrays.asList("started", "completed", "failed", "reset", "released"), calls);
    }
}
