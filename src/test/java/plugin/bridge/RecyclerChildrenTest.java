package plugin.bridge;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import common.ValueHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycling.ItemHolder;

/** RecyclerView child bookkeeping (PluginBridge kind 29). */
@RunWith(RobolectricTestRunner.class)
public class RecyclerChildrenTest {
    @Test
    public void hiddenChildrenAreSkipped() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        PluginBridge children = new PluginBridge(new ValueHolder(recycler));
        View[] views = new View[4];
        ItemHolder[] holders = new ItemHolder[4];
        for (int i = 0; i < 4; i++) {
            views[i] = new View(RuntimeEnvironment.getApplication());
            holders[i] = new ItemHolder(views[i]);
        }
        children.addViewAt(views[0], -1, false);
        views[1].setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        children.addViewAt(views[1], -1, true);
        children.addViewAt(views[2], -1, false);
        // Visible index 1 is raw index 2: the hidden child 1 is stepped over.
        assertEquals(2, children.findPosition(1));
        assertEquals(-1, children.findPosition(2));
        assertSame(views[2], children.getChildAtIndex(1));
        assertEquals(2, children.getVisibleChildCount());
        assertEquals(4, views[1].getImportantForAccessibility());
        assertEquals("10, hidden list:1", children.toString());
        // Added at visible index 1, it lands before child 2 (raw 2), after the hidden one.
        children.addViewAt(views[3], 1, false);
        assertSame(views[3], recycler.getChildAt(2));

        // Detach marks the holder tmp-detached and attach clears it; a detached child is not detached
        // again, nor an attached one attached (each error leaves the bucket as the real helper does).
        children.detachViewAt(2);
        assertTrue(holders[2].isTmpDetached());
        assertEquals(3, recycler.getChildCount());
        children.attachViewAt(views[2], -1, new ViewGroup.LayoutParams(1, 1), false);
        assertEquals(0, holders[2].flags);
        assertSame(views[2], children.getChildAtIndex(2));
        holders[3].addFlags(256);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> children.detachViewAt(1)).getMessage()
                .startsWith("called detach on an already detached child "));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> children.attachViewAt(views[0], 0, new ViewGroup.LayoutParams(1, 1), false))
                .getMessage().startsWith("Called attach on a child which is not detached: "));

        // Unhiding restores the saved importance; during layout both changes wait in p0.
        children.removeView(views[1]);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, views[1].getImportantForAccessibility());
        recycler.layoutOrScrollCounter = 1;
        children.attachView(views[0]);
        assertEquals(4, holders[0].pendingImportance);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, views[0].getImportantForAccessibility());
        children.removeView(views[0]);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, holders[0].pendingImportance);
        assertEquals(2, recycler.p0.size());
    }
}
