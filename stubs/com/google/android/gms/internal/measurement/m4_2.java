// Stand-in for a gms measurement flag-group supplier (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final m4_2 b = new m4_2();
    public final InstanceSupplier a = new InstanceSupplier(new n4_2());
}
