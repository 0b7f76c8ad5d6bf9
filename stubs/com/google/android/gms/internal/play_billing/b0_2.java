// Stand-in for Play Billing's shaded ImmutableMap (obfuscated).
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public final class b0_2 extends HashMap<Object, Object> {
}
