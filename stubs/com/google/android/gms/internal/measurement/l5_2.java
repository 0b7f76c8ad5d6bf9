// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class l5_2 {
    public static final l5_2 b = new l5_2();
    public final InstanceSupplier a = new InstanceSupplier(new m5_2());
}
