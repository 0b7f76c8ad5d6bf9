/*
 * Covers two PluginBridge roles under Robolectric. The first test builds WorkManager requests from
 * a worker class: each build gets a fresh UUID mirrored into its own spec copy, and expedited
 * requests reject constraints beyond network and storage. The second test pushes window layouts
 * through a LayoutTracker to consumers registered per activity. A flow collector gets each
 * distinct layout of its activity once, another activity's consumer gets nothing, and cancelling
 * the collection removes only the collector's consumer.
 */
package plugin.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import app.billing.zaltalin.BillingTask;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import layout.WindowLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import work.BuiltRequest;
import work.JobConstraints;
import work.UriTriggers;
import window.LayoutTracker;
import workspec.JobSpec;

/** The WorkManager request builder (kind 24) and the window-layout fan-out (kind 14, BillingTask 1). */
@RunWith(RobolectricTestRunner.class)
public class WorkAndWindowTest {
    /**
     * Empty class used only for its Class object and name.
     */
    static final class SyncWorker {
    }

    @Test
    public void buildsWorkRequests() {
        PluginBridge builder = new PluginBridge(SyncWorker.class);
        BuiltRequest first = builder.buildWorkRequest();
        // The spec's id is the request UUID in string form.
        assertEquals(first.id.toString(), first.spec.id);
        assertEquals(SyncWorker.class.getName(), first.spec.workerClassName);
        assertEquals("androidx.work.OverwritingInputMerger", first.spec.inputMergerClassName);
        // The only tag is the worker's fully qualified class name.
        assertEquals(Collections.singleton(SyncWorker.class.getName()), first.tags);
        // The builder goes on with a fresh id and its own spec copy.
        BuiltRequest second = builder.buildWorkRequest();
        assertNotEquals(first.id, second.id);
        assertEquals(second.id.toString(), second.spec.id);
        // The first request's spec keeps its id after a second build, so each build works on its
        // own spec copy.
        assertEquals(first.id.toString(), first.spec.id);

        // Expedited work takes network and storage constraints only.
        JobConstraints constraints = new JobConstraints(0);
        // A content URI trigger object and storage-not-low still pass the expedited check at the
        // next build.
        constraints.contentUriTriggers = new UriTriggers();
        constraints.requiresStorageNotLow = true;
        // secondary is the spec the next build copies, so edits here shape the following request.
        JobSpec next = (JobSpec) builder.secondary;
        next.constraints = constraints;
        next.expedited = true;
        // The flag is carried into the built spec.
        assertTrue(builder.buildWorkRequest().spec.expedited);
        ((JobSpec) builder.secondary).constraints.requiresCharging = true;
        // Adding a charging requirement makes the expedited build throw with exactly this message.
        assertEquals("Expedited jobs only support network and storage constraints",
                assertThrows(IllegalArgumentException.class, builder::buildWorkRequest).getMessage());
    }

    @Test
    public void layoutChangesReachTheirActivityOnce() {
        // One backend object is shared by the tracker the flow uses and the LayoutTracker behind
        // fanOut.
        o2.a_2 backend = new o2.a_2();
        n2.b_2 tracker = new n2.b_2(backend);
        PluginBridge fanOut = new PluginBridge(new LayoutTracker(backend));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        List<Object> otherSeen = Collections.synchronizedList(new ArrayList<>());
        // Each collector of the layout flow (BillingTask kind 1) registers its own consumer.
        Job job = FlowKt.launchIn(FlowKt.onEach(new yc.ChannelFlow(new BillingTask(tracker, activity, null, 1)), (layout, c) -> {
            // The Unconfined scope starts collecting on the launching thread, so the consumer is
            // registered before the layout calls below.
            seen.add(layout);
            // Suspend lambdas from Java must return Unit.INSTANCE as their result.
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // A consumer for the other activity with a direct executor, so any delivery would land in
        // otherSeen at once.
        backend.b(other, Runnable::run, otherSeen::add);
        WindowLayout folded = new WindowLayout(Arrays.asList("fold"));
        fanOut.onLayoutChanged(activity, folded);
        // An equal layout for the same activity does not reach the collector, so seen ends with
        // two entries.
        fanOut.onLayoutChanged(activity, new WindowLayout(Arrays.asList("fold")));
        WindowLayout flat = new WindowLayout(Collections.emptyList());
        fanOut.onLayoutChanged(activity, flat);
        assertEquals(Arrays.asList(folded, flat), seen);
        // Layouts reported for one activity never reach another activity's consumer.
        assertEquals(Collections.emptyList(), otherSeen);
        // Cancelling the collection unregisters its consumer.
        job.cancel(null);
        // Only the listener registered directly for other is left.
        assertEquals(1, backend.listeners.size());
        assertSame(other, backend.listeners.get(0).activity);
    }
}
