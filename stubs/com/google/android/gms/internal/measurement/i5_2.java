// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class i5_2 {
    public static final i5_2 b = new i5_2();
    public final InstanceSupplier a = new InstanceSupplier(new j5_2());
}
