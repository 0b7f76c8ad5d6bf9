// Stand-in for the protobuf UnsafeUtil copy inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import app.core.UnsafeMemoryAccessor;

import sun.misc.Unsafe;

public final class ih3 {
    /** MEMORY_ACCESSOR: the accessor for this VM (variant 1 for 64-bit addresses). */
    public static final hh3 c;
    /** IS_BIG_ENDIAN. */
    public static final boolean e = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    static {
        Unsafe unsafe;
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            unsafe = null;
        }
        c = unsafe == null ? null : new UnsafeMemoryAccessor(unsafe, unsafe.addressSize() == 8 ? 1 : 0);
    }

    private ih3() {
    }
}
