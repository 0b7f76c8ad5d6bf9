// Stand-in for the gms measurement supplier of the b5_2 flag table (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class z4_2 {
    public static final z4_2 b = new z4_2();

    /** Returns the flag table; reading it first makes sure the flags are set up. */
    public Object get() {
        return b5_2.a;
    }
}
