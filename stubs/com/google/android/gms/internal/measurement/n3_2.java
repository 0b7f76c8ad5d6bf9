// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static final n3_2 b = new n3_2();
    public final InstanceSupplier a = new InstanceSupplier(new o3_2());
}
