/*
 * Immutable bag of the Android-side arguments for one subscription request, stored exactly as
 * passed. skus and subscriptionOffers are raw collections, so their element types are not checked
 * here and readers must cast. The boxed Integer and Boolean fields, like the strings, may be null.
 */
package zaltalin.support;

import java.util.ArrayList;
import java.util.List;

/** Android props of a requestSubscription call; subscriptionOffers holds {sku, offerToken} maps. */
public final class AndroidSubscriptionProps {
    public final ArrayList skus;
    public final List subscriptionOffers;
    public final String purchaseToken;
    public final Integer replacementMode;
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;
    public final Boolean isOfferPersonalized;
    public final iap.DeveloperBillingOption developerBillingOption;

    public AndroidSubscriptionProps(ArrayList skus, List subscriptionOffers, String purchaseToken, Integer replacementMode, String obfuscatedAccountId, String obfuscatedProfileId, Boolean isOfferPersonalized, iap.DeveloperBillingOption developerBillingOption) {
        this.skus = skus;
        this.subscriptionOffers = subscriptionOffers;
        this.purchaseToken = purchaseToken;
        this.replacementMode = replacementMode;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.isOfferPersonalized = isOfferPersonalized;
        this.developerBillingOption = developerBillingOption;
    }
}
