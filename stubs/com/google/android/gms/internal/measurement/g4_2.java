// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class g4_2 {
    public static final g4_2 b = new g4_2();
    public final InstanceSupplier a = new InstanceSupplier(new h4_2());
}
