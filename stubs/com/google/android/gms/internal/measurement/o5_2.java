// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class o5_2 {
    public static final o5_2 b = new o5_2();
    public final InstanceSupplier a = new InstanceSupplier(new p5_2());
}
