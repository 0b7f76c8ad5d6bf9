// Stand-in for Play Billing's shaded RegularImmutableList (obfuscated): the shared empty list.
package com.google.android.gms.internal.play_billing;

public final class c0_2 extends u_2 {
    public static final Object[] i = new Object[0];
    public static final u_2 j = new c0_2();
}
