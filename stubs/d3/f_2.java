// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated builder); b is the purchase token.
package d3;

public final class f_2 {
    public String b;

    public f_2(int kind, boolean marker) {
    }
}
