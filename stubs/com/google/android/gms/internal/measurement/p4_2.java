// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class p4_2 {
    public static final p4_2 b = new p4_2();
    public final InstanceSupplier a = new InstanceSupplier(new q4_2());
}
