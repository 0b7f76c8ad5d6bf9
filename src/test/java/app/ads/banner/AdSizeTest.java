/*
 * Checks AdSize construction rules and the adaptive size helpers under Robolectric. The first test
 * matches each refusal by its exception text. The second reads helper results on a fixed screen,
 * so the heights are reproducible.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.billing.AdSizeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdSizeTest {

    /**
     * Returns the refusal message so each rule can be matched by its exact text.
     */
    private static String refused(int width, int height, int mask) {
        return assertThrows(IllegalArgumentException.class, () -> new AdSize(width, height, mask, null)).getMessage();
    }

    @Test
    public void checksSizesAndAdaptiveFlags() {
        assertEquals("300x250_as", new AdSize(300, 250).label);
        assertTrue(new AdSize(-3, -4, 56, null).isFluid());
        assertEquals("fluid", AdSize.FLUID.label);
        assertTrue(new AdSize(320, 50, 44, null).inline);
        // A width of -1 is refused with the same mask that accepted -3 by -4 above, so negative
        // sizes pass or fail by their exact values, not by their sign.
        assertEquals("Invalid width for AdSize: -1", refused(-1, 50, 56));
        assertEquals("Invalid height for AdSize: -2", refused(320, -2, 56));
        assertEquals("AdSize cannot be both inline and anchored adaptive", refused(320, 50, 32));
        assertEquals("AdSize cannot be both anchored and large anchored adaptive", refused(320, 50, 16));
        assertEquals("An inline AdSize must have a positive height", refused(320, 0, 44));
    }

    /** AdSizeUtils on a 400x800 dp portrait screen; orientation 2 (landscape) measures the 400 dp side. */
    @Test
    @Config(qualifiers = "w400dp-h800dp-port-xxhdpi")
    public void adaptiveSizesFollowScreenWidthAndOrientation() {
        Context context = RuntimeEnvironment.getApplication();
        // At 728 dp the height changes with orientation (90 against 60), and at 320 dp it drops to
        // 50, so the height follows both the requested width and the orientation.
        AdSize anchored = AdSizeUtils.getInlineAdaptiveBannerSize(context, 728, 1);
        assertEquals(90, anchored.height);
        assertTrue(anchored.anchored);
        assertEquals(60, AdSizeUtils.getInlineAdaptiveBannerSize(context, 728, 2).height);
        assertEquals(50, AdSizeUtils.getInlineAdaptiveBannerSize(context, 320, 1).height);
        AdSize large = AdSizeUtils.getAnchoredAdaptiveBannerSize(context, 400, 1);
        assertEquals(125, large.height);
        assertTrue(large.largeAnchored);
        assertEquals(80, AdSizeUtils.getAnchoredAdaptiveBannerSize(context, 400, 2).height);
        // The fixed-height variant needs no context; a positive maximum height gives an inline
        // size.
        assertTrue(AdSizeUtils.getInlineAdaptiveBannerSizeFixedHeight(320, 40).inline);
        assertEquals("Invalid maxHeight for inline adaptive banner: 0", assertThrows(IllegalArgumentException.class,
                () -> AdSizeUtils.getInlineAdaptiveBannerSizeFixedHeight(320, 0)).getMessage());
    }
}
