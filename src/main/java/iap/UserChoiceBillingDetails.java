package iap;

import java.util.List;

/** Another name of zaltalin.UserChoiceEvent; the events the module builds are of this class. */
public final class UserChoiceBillingDetails extends zaltalin.UserChoiceEvent {
    public UserChoiceBillingDetails(String externalTransactionToken, String originalExternalTransactionId, List<String> products) {
        super(externalTransactionToken, originalExternalTransactionId, products);
    }
}
