package zaltalin.support;

/** Another name of BillingError (h1_2.d = BillingError.notReady). */
public final class h1_2 extends BillingError {
    private h1_2() {
        super(-1, null);
    }
}
