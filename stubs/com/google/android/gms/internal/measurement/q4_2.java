// Stand-in for a gms measurement flag group (Play services measurement internals, not on Maven Central).
package com.google.android.gms.internal.measurement;

public final class q4_2 {
}
