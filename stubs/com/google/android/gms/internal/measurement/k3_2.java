// Stand-in for the gms measurement supplier of the m3 flag table (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class k3_2 {
    public static final k3_2 b = new k3_2();

    /** Returns the flag table; reading it first makes sure the flags are set up. */
    public Object get() {
        return m3.a;
    }
}
