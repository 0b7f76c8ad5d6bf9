// Stand-in for a Play Billing internal value holder (obfuscated); b() unwraps the value.
package com.google.android.gms.internal.play_billing;

public interface o4_2 {
    Object b();
}
