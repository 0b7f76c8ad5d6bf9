// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class y5_2 {
    public static final y5_2 b = new y5_2();
    public final InstanceSupplier a = new InstanceSupplier(new z5_2());
}
