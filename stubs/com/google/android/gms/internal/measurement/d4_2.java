// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class d4_2 {
    public static final d4_2 b = new d4_2();
    public final InstanceSupplier a = new InstanceSupplier(new e4_2());
}
