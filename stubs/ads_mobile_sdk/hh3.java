// Stand-in for the protobuf UnsafeUtil.MemoryAccessor copy inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

import sun.misc.Unsafe;

/** Raw field access; subclasses supply the float, double and boolean forms. */
public abstract class hh3 {
    public final Unsafe a;

    public hh3(Unsafe unsafe) {
        this.a = unsafe;
    }

    public abstract boolean a(Object target, long offset);

    public abstract void a(Object target, long offset, boolean value);

    public abstract void a(Object target, long offset, double value);

    public abstract void a(Object target, long offset, float value);

    public abstract double b(Object target, long offset);

    public abstract float c(Object target, long offset);

    public final int d(Object target, long offset) {
        return a.getInt(target, offset);
    }

    public final long e(Object target, long offset) {
        return a.getLong(target, offset);
    }

    public final void a(int value, long offset, Object target) {
        a.putInt(target, offset, value);
    }

    public final void a(Object target, long offset, long value) {
        a.putLong(target, offset, value);
    }
}
