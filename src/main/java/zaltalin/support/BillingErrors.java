package zaltalin.support;

/** Builds the error for a failed Play Billing response. */
public final class BillingErrors {
    private BillingErrors() {
    }

    public static Throwable c(int responseCode, String debugMessage, Object productIds) {
        return new BillingError(responseCode, debugMessage, (java.util.List) productIds, null, null);
    }
}
