// Stand-in for the gms measurement rb.attribution flag table (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class b5_2 {
    // Slots 0 to 8 are the ones in use.
    public static final FlagTable a = new FlagTable(9);
}
