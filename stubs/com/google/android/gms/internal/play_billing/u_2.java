// Stand-in for Play Billing's shaded ImmutableCollection (obfuscated).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

public class u_2 extends ArrayList<Object> {
    public static int c = 0;
}
