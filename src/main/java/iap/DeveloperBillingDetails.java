package iap;

/** Another name of zaltalin.DeveloperProvidedEvent; the events the module builds are of this class. */
public final class DeveloperBillingDetails extends zaltalin.DeveloperProvidedEvent {
    public DeveloperBillingDetails(String externalTransactionToken) {
        super(externalTransactionToken);
    }
}
