/*
 * Extends hh3 with floating-point and boolean access at raw offsets, built on its int and long
 * operations. Doubles and floats travel as their bit patterns, and a boolean is read or written as
 * one byte inside the 4-byte-aligned int word that holds it. The variant chosen at construction
 * picks a switch branch in every method, and the two branches of each switch run the same code.
 */
package app.core;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends hh3 {

    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }


    /**
     * Reinterprets the long from e(obj, j) as a double, so the bits 0x3FF0000000000000 come back
     * as 1.0.
     */
    @Override
    public final double b(Object obj, long j) {
        switch (variant) {
            case 0:
                return Double.longBitsToDouble(e(obj, j));
            default:
                return Double.longBitsToDouble(e(obj, j));
        }
    }

    /**
     * Reinterprets the int from d(obj, j) as a float; for example, 0x3F800000 becomes 1.0f.
     */
    @Override
    public final float c(Object obj, long j) {
        switch (variant) {
            case 0:
                return Float.intBitsToFloat(d(obj, j));
            default:
                return Float.intBitsToFloat(d(obj, j));
        }
    }

    /**
     * doubleToLongBits folds every NaN into one canonical pattern before the long overload of a
     * writes it.
     */
    @Override
    public final void a(Object obj, long j, double d) {
        switch (variant) {
            case 0:
                a(obj, j, Double.doubleToLongBits(d));
                break;
            default:
                a(obj, j, Double.doubleToLongBits(d));
                break;
        }
    }

    /**
     * This int overload of a takes the value, the offset and the object in that order, unlike the
     * other overloads.
     */
    @Override
    public final void a(Object obj, long j, float f) {
        switch (variant) {
            case 0:
                a(Float.floatToIntBits(f), j, obj);
                break;
            default:
                a(Float.floatToIntBits(f), j, obj);
                break;
        }
    }

    // Reads a single byte out of the aligned 32-bit word containing it
    @Override
    public final boolean a(Object obj, long j) {
        // With j = 13 the word starts at offset 12 and the byte index is 1: the shift is 8 bits
        // when ih3.e is false, or (3 - 1) * 8 = 16 bits when it is true. A non-zero byte reads as
        // true.
        switch (variant) {
            case 0:
                return ih3.e ? (byte) (ih3.c.d(obj, ~3L & j) >>> (int) ((~j & 3L) << 3) & 0xff) != 0
                        : (byte) (ih3.c.d(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
            default:
                return ih3.e ? (byte) (ih3.c.d(obj, ~3L & j) >>> (int) ((~j & 3L) << 3) & 0xff) != 0
                        : (byte) (ih3.c.d(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;

        }
    }

    // Writes a single byte by rewriting the aligned 32-bit word containing it
    @Override
    public final void a(Object obj, long j, boolean z) {
        // The word is read, the target byte is cleared with ~(255 << shift), and 1 or 0 is ORed in
        // at the same shift before the whole word is written back, leaving the other three bytes
        // unchanged. The byte index follows the same ih3.e rule as the read, so a value written
        // here reads back through the method above.
        switch (variant) {
            case 0:
                if (ih3.e) {
                    long wordOffset = j & ~3L;
                    hh3 accessor = ih3.c;
                    int word = accessor.d(obj, wordOffset);
                    int shift = (~(int) j & 3) << 3;
                    accessor.a(((byte) (z ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, obj);
                } else {
                    long wordOffset = j & ~3L;
                    hh3 accessor = ih3.c;
                    int word = accessor.d(obj, wordOffset);
                    int shift = ((int) j & 3) << 3;
                    accessor.a(((byte) (z ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, obj);
                }
                return;
            default:
                if (ih3.e) {
                    long wordOffset = j & ~3L;
                    hh3 accessor = ih3.c;
                    int word = accessor.d(obj, wordOffset);
                    int shift = (~(int) j & 3) << 3;
                    accessor.a(((byte) (z ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, obj);
                } else {
                    long wordOffset = j & ~3L;
                    hh3 accessor = ih3.c;
                    int word = accessor.d(obj, wordOffset);
                    int shift = ((int) j & 3) << 3;
                    accessor.a(((byte) (z ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, obj);
                }
                return;

        }
    }
}
