/*
 * Checks, in one Robolectric test, four pieces of UI support code. PluginBridge.obtainStyled reads
 * theme attributes by index and is compared with values resolved straight from the theme;
 * TypefaceCompatBase loads a font from a raw resource and reorients bitmaps for EXIF tags;
 * SavedState round-trips through a Parcel. The bitmap checks chain: each applyExifOrientation
 * result is the input of the next, and the corner helper reads the transform the Robolectric
 * shadow recorded to find where the source's top-left corner went.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Parcel;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.AbsSavedState;
import app.savedstate.SavedState;
import font.FontEntry;
import fontresources.FontFamilyEntry;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugin.bridge.PluginBridge;

/** Styled attributes (PluginBridge kind 1), a font resource, SavedState, EXIF flips. */
@RunWith(RobolectricTestRunner.class)
public class StyledResourcesTest {
    /**
     * The styled getters take indices into this array: 0 is the primary text colour, 1 the window
     * background, 2 the font family.
     */
    private static final int[] ATTRS = {android.R.attr.textColorPrimary, android.R.attr.windowBackground, android.R.attr.fontFamily};

    @Test
    public void readsStyledResourcesAndState() {
        Application context = RuntimeEnvironment.getApplication();
        // The theme's references go through the resource lookups; no font resource gives null.
        ContextThemeWrapper themed = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light);
        TypedValue color = new TypedValue();
        TypedValue background = new TypedValue();
        // Resolving with references followed yields the resourceId values from which the expected
        // colour and background are built, independently of PluginBridge.
        themed.getTheme().resolveAttribute(android.R.attr.textColorPrimary, color, true);
        themed.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        PluginBridge styled = PluginBridge.obtainStyled(themed, null, ATTRS, 0);
        int expected = themed.getColorStateList(color.resourceId).getDefaultColor();
        assertEquals(expected, styled.getColorStateList(0).getDefaultColor());
        // The static wrapper helper must agree with reading the colour list straight from the
        // styled attributes.
        assertEquals(expected, TypefaceCompatBase.getColorStateListFromWrapper(themed, styled, 0).getDefaultColor());
        assertEquals(themed.getColor(background.resourceId), ((ColorDrawable) styled.getDrawable(1)).getColor());
        assertNull(styled.getFont(2, Typeface.NORMAL, null));
        styled.recycleAttributes();

        // A font resource is copied to a temp file, loaded, and the file removed; a missing one gives null.
        Resources app = context.getResources();
        // A Resources subclass that serves only id 7, from a font on the test classpath, and
        // throws NotFoundException for every other id, which drives the null result for id 8.
        Resources fonts = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                if (id != 7) {
                    throw new NotFoundException("#" + id);
                }
                return Typeface.class.getClassLoader().getResourceAsStream("fonts/Arvo-Regular.ttf");
            }
        };
        TypefaceCompatBase compat = new TypefaceCompatBase() { // the abstract members are not used here
            public Typeface createFromFontInfo(android.content.Context c, FontEntry[] f, int s) { return null; }
            public Typeface createFromResourceEntry(android.content.Context c, FontFamilyEntry e, Resources r, int s) { return null; }
        };
        assertNotNull(compat.createFromResources(context, fonts, 7, "res/font/arvo.ttf", Typeface.NORMAL));
        assertNull(compat.createFromResources(context, fonts, 8, "res/font/none.ttf", Typeface.NORMAL));
        // An empty cache directory after both calls shows that neither leaves a temporary font
        // file behind.
        assertEquals(0, context.getCacheDir().list().length);

        // SavedState keeps its flag through a Parcel.
        SavedState state = new SavedState(AbsSavedState.EMPTY_STATE);
        // Only the enabled flag is set, so reading it back as true proves it is written and read
        // at matching positions.
        state.enabled = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position at the end of the data, where
        // reading would find nothing.
        parcel.setDataPosition(0);
        assertTrue(SavedState.CREATOR.createFromParcel(parcel).enabled);
        parcel.recycle();

        // EXIF: flips mirror and rotations turn about the bitmap's centre, and recycle the source.
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        Bitmap flipped = TypefaceCompatBase.applyExifOrientation(bitmap, ExifInterface.ORIENTATION_FLIP_HORIZONTAL);
        assertTrue(bitmap.isRecycled());
        assertArrayEquals(new float[] {2, 0}, corner(flipped), 0f);
        Bitmap upsideDown = TypefaceCompatBase.applyExifOrientation(flipped, ExifInterface.ORIENTATION_FLIP_VERTICAL);
        // corner measures only this step's matrix, so a vertical flip of a bitmap one pixel high
        // sends the corner (0,0) to (0,1).
        assertArrayEquals(new float[] {0, 1}, corner(upsideDown), 0f);
        // A 90-degree turn swaps width and height, so the 2 by 1 input becomes 1 wide, and the old
        // top-left corner lands at (1,0), the new bitmap's top-right.
        Bitmap turned = TypefaceCompatBase.applyExifOrientation(upsideDown, ExifInterface.ORIENTATION_ROTATE_90);
        assertTrue(upsideDown.isRecycled());
        assertEquals(1, turned.getWidth());
        assertArrayEquals(new float[] {1, 0}, corner(turned), 0f);
    }

    // Where in the new bitmap the matrix sends the source's top-left corner.
    public static float[] corner(Bitmap bitmap) {
        float[] point = {0, 0};
        // The bounds use the width and height the shadow recorded for the source at creation.
        RectF bounds = new RectF(0, 0, shadowOf(bitmap).getCreatedFromWidth(), shadowOf(bitmap).getCreatedFromHeight());
        shadowOf(bitmap).getCreatedFromMatrix().mapPoints(point);
        shadowOf(bitmap).getCreatedFromMatrix().mapRect(bounds);
        return new float[] {point[0] - bounds.left, point[1] - bounds.top};
    }
}
