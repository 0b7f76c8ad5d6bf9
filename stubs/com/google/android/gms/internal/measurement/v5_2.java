// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class v5_2 {
    public static final v5_2 b = new v5_2();
    public final InstanceSupplier a = new InstanceSupplier(new w5_2());
}
