package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdSizeTest {

    private static String refused(int width, int height, int mask) {
        return assertThrows(IllegalArgumentException.class, () -> new AdSize(width, height, mask, null)).getMessage();
    }

    @Test
    public void checksSizesAndAdaptiveFlags() {
        assertEquals("300x250_as", new AdSize(300, 250).label);
        assertTrue(new AdSize(-3, -4, 56, null).isFluid());
        assertTrue(new AdSize(320, 50, 44, null).inline);
        assertEquals("Invalid width for AdSize: -1", refused(-1, 50, 56));
        assertEquals("Invalid height for AdSize: -2", refused(320, -2, 56));
        assertEquals("AdSize cannot be both inline and anchored adaptive", refused(320, 50, 32));
        assertEquals("AdSize cannot be both anchored and large anchored adaptive", refused(320, 50, 16));
        assertEquals("An inline AdSize must have a positive height", refused(320, 0, 44));
    }
}
