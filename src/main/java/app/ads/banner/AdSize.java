/*
 * Describes a banner's dimensions in dp, plus a label and three adaptive flags, and validates them
 * once at construction. The four-argument constructor derives every field from a defaults mask.
 * The two-argument constructor forwards with mask 56 and no label, and the shared BANNER and FLUID
 * constants are built the same way. Equality and hashing rest on width, height and label.
 */
package app.ads.banner;

import java.util.Objects;

/** A class that represents the AdSizes that an adview can handle to show ads. */
public final class AdSize {

    @SuppressWarnings("WeakerAccess")
    public static final AdSize BANNER = new AdSize(320, 50, 56, "320x50_mb");

    @SuppressWarnings("WeakerAccess")
    public static final AdSize FLUID;

    static {
        new AdSize(468, 60);
        new AdSize(320, 100);
        new AdSize(728, 90);
        new AdSize(300, 250);
        // -3 and -4 mark the fluid width and height.
        FLUID = new AdSize(-3, -4, 56, "fluid");
    }

    public final int width;
    public final int height;
    public final boolean anchored;
    public final boolean inline;
    public final boolean largeAnchored;

    public final String label;

    /**
     * Bits 8, 0x10 and 0x20 clear the anchored, inline and largeAnchored flags, so mask 56
     * (8|16|32) leaves all three false, and bit 4 discards the given label. The three flags must
     * be pairwise exclusive, so a mask that sets fewer than two of those bits always throws, and
     * mask 0 makes all three true.
     */
    public AdSize(
            final int width,
            final int height,
            final int defaultsMask,
            String label) {
        // Each set bit in the mask leaves the matching value at its default.
        if ((defaultsMask & 4) != 0) {
            label = null;
        }
        final boolean anchored = (defaultsMask & 8) == 0;
        final boolean inline = (defaultsMask & 0x10) == 0;
        final boolean largeAnchored = (defaultsMask & 0x20) == 0;
        this.width = width;
        this.height = height;
        this.anchored = anchored;
        this.inline = inline;
        this.largeAnchored = largeAnchored;
        // With no label the name is built from the numbers, so new AdSize(468, 60) gives
        // "468x60_as".
        this.label = label == null ? width + "x" + height + "_as" : label;
        // Only the fluid markers may be negative, so (-5, 50) throws here even though the fields
        // were already assigned.
        if (width < 0 && width != -3) {
            throw new IllegalArgumentException("Invalid width for AdSize: " + width);
        }
        if (height < 0 && height != -4) {
            throw new IllegalArgumentException("Invalid height for AdSize: " + height);
        }
        if (inline && anchored) {
            throw new IllegalArgumentException("AdSize cannot be both inline and anchored adaptive");
        }
        if (inline && largeAnchored) {
            throw new IllegalArgumentException("AdSize cannot be both inline and large anchored adaptive");
        }
        if (anchored && largeAnchored) {
            throw new IllegalArgumentException("AdSize cannot be both anchored and large anchored adaptive");
        }
        if (inline && height < 1) {
            throw new IllegalArgumentException("An inline AdSize must have a positive height");
        }
    }

    public AdSize(final int width, final int height) {
        this(width, height, 56, null);
    }

    /** Returns true if this is the fluid size. */
    public boolean isFluid() {
        return width == -3 && height == -4;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof AdSize) {
            final AdSize otherAdSize = (AdSize) other;
            //noinspection SimplifiableIfStatement
            if (width != otherAdSize.width
                    || height != otherAdSize.height
                    || !Objects.equals(label, otherAdSize.label)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sizes that are equal share width, height and label, so they also agree on isFluid and
        // hash alike.
        return Objects.hash(label, isFluid());
    }

    @Override
    public String toString() {
        // BANNER prints "320x50_mb " with a trailing space, and FLUID prints "fluid fluid".
        return label + " " + (isFluid() ? "fluid" : "");
    }
}
