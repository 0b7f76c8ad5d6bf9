/*
 * Holds the Android options of one purchase request. All fields are final and set once, and the
 * constructor accepts null for each.
 */
package billing;

import iap.DeveloperBillingOption;
import java.util.ArrayList;

/** Android props of a requestPurchase call. */
public class BillingFlowRequest {
    public final DeveloperBillingOption developerBillingOption;
    public final Boolean isOfferPersonalized;
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;
    public final String offerToken;
    /**
     * Raw ArrayList: element types go unchecked, and the list stays mutable although the field is
     * final.
     */
    public final ArrayList skus;

    public BillingFlowRequest(DeveloperBillingOption developerBillingOption, Boolean isOfferPersonalized, String obfuscatedAccountId, String obfuscatedProfileId, String offerToken, ArrayList skus) {
        this.developerBillingOption = developerBillingOption;
        this.isOfferPersonalized = isOfferPersonalized;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.offerToken = offerToken;
        this.skus = skus;
    }
}
