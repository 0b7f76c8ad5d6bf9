// Stand-in for Play Billing's ConsumeParams (obfuscated); a is the purchase token.
package app.billing;

public final class t_2 {
    public String a;
}
