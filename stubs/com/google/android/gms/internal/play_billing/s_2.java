// Stand-in for Play Billing's shaded ImmutableList (obfuscated play_billing list type).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public final class s_2 extends ArrayList<Object> {
    public s_2(Collection<?> items) {
        super(items);
    }
}
