// Stand-in for Play Billing's billing-override service callback (obfuscated).
package com.google.android.gms.internal.play_billing;

public interface a5_2 {
    void a(int result);
}
