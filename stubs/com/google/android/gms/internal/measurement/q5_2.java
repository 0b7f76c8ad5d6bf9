// Stand-in for gms measurement flags whose names the code does not show (Play services measurement internals).
package com.google.android.gms.internal.measurement;

// The flag names are not in the code; the field path stands in for each name.
public final class q5_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("q5_2.a", Boolean.FALSE);
}
