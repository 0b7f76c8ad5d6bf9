// Stand-in for a gms measurement event listener type held by a ListenerHolder (Play services measurement internals).
package com.google.android.gms.internal.measurement;

public interface l6_2 {
}
