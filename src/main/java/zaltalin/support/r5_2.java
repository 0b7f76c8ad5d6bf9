package zaltalin.support;

/** Builds the error for a failed Play Billing response. */
public final class r5_2 {
    private r5_2() {
    }

    public static Throwable c(int responseCode, String debugMessage, Object productIds) {
        return new BillingError(responseCode, debugMessage, (java.util.List) productIds, null, null);
    }
}
