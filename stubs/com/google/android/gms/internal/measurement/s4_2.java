// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final s4_2 b = new s4_2();
    public final InstanceSupplier a = new InstanceSupplier(new u4_2());
}
