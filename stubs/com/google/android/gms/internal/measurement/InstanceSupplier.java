// Stand-in for the gms measurement copy of Guava's Suppliers.ofInstance (Play services measurement internals).
package com.google.android.gms.internal.measurement;

public final class InstanceSupplier {
    public final Object a;

    public InstanceSupplier(Object instance) {
        this.a = instance;
    }
}
