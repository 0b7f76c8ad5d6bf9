// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class r5_2 {
    public static final r5_2 b = new r5_2();
    public final InstanceSupplier a = new InstanceSupplier(new s5_2());
}
