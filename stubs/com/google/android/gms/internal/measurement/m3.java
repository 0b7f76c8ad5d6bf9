// Stand-in for the gms measurement main flag table (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class m3 {
    // Slots 0 to 71 are the ones in use.
    public static final FlagTable a = new FlagTable(72);
}
