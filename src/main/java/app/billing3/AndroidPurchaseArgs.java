/*
 * Holds the arguments for one purchase request as an immutable value with field-by-field equals,
 * hashCode and toString. Only skus and type are dereferenced directly, so both must be non-null.
 * Every other field may be null, and a null field differs from any set value. The same thirteen
 * fields appear in the same order in the constructor, equals, hashCode and toString, so adding a
 * field means updating all four.
 */
package app.billing3;

import java.util.ArrayList;
import java.util.List;

import iap.DeveloperBillingOption;
import iap.ProductType;
import iap.ReplacementParams;
import kotlin.jvm.internal.Intrinsics;
import text.Messages;

public final class AndroidPurchaseArgs {
    /**
     * Must not be null, because equals and hashCode call skus.equals and skus.hashCode without a
     * null check.
     */
    public final ArrayList skus;
    /**
     * The boxed Boolean and Integer fields have three states: null is a separate value from false
     * or 0 in equals, and it hashes as 0.
     */
    public final Boolean isOfferPersonalized;
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;
    public final String offerToken;
    public final String purchaseToken;
    public final String originalExternalTransactionId;
    public final Integer replacementMode;
    public final List subscriptionOffers;
    public final ReplacementParams subscriptionProductReplacementParams;
    public final DeveloperBillingOption developerBillingOption;
    /**
     * Must not be null, because hashCode calls type.hashCode(). equals compares it by reference
     * with != rather than through equals.
     */
    public final ProductType type;
    public final Boolean useAlternativeBilling;

    public AndroidPurchaseArgs(ArrayList skus, Boolean isOfferPersonalized, String obfuscatedAccountId, String obfuscatedProfileId, String offerToken, String purchaseToken, String originalExternalTransactionId, Integer replacementMode, List subscriptionOffers, ReplacementParams subscriptionProductReplacementParams, DeveloperBillingOption developerBillingOption, ProductType type, Boolean useAlternativeBilling) {
        this.skus = skus;
        this.isOfferPersonalized = isOfferPersonalized;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.offerToken = offerToken;
        this.purchaseToken = purchaseToken;
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.replacementMode = replacementMode;
        this.subscriptionOffers = subscriptionOffers;
        this.subscriptionProductReplacementParams = subscriptionProductReplacementParams;
        this.developerBillingOption = developerBillingOption;
        this.type = type;
        this.useAlternativeBilling = useAlternativeBilling;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references skip the field checks entirely. Otherwise the chain of || stops at
        // the first differing field; Intrinsics.areEqual treats two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof AndroidPurchaseArgs)) {
                return false;
            }
            AndroidPurchaseArgs androidPurchaseArgs = (AndroidPurchaseArgs) obj;
            if (!this.skus.equals(androidPurchaseArgs.skus) || !Intrinsics.areEqual(this.isOfferPersonalized, androidPurchaseArgs.isOfferPersonalized) || !Intrinsics.areEqual(this.obfuscatedAccountId, androidPurchaseArgs.obfuscatedAccountId) || !Intrinsics.areEqual(this.obfuscatedProfileId, androidPurchaseArgs.obfuscatedProfileId) || !Intrinsics.areEqual(this.offerToken, androidPurchaseArgs.offerToken) || !Intrinsics.areEqual(this.purchaseToken, androidPurchaseArgs.purchaseToken) || !Intrinsics.areEqual(this.originalExternalTransactionId, androidPurchaseArgs.originalExternalTransactionId) || !Intrinsics.areEqual(this.replacementMode, androidPurchaseArgs.replacementMode) || !Intrinsics.areEqual(this.subscriptionOffers, androidPurchaseArgs.subscriptionOffers) || !Intrinsics.areEqual(this.subscriptionProductReplacementParams, androidPurchaseArgs.subscriptionProductReplacementParams) || !Intrinsics.areEqual(this.developerBillingOption, androidPurchaseArgs.developerBillingOption) || this.type != androidPurchaseArgs.type || !Intrinsics.areEqual(this.useAlternativeBilling, androidPurchaseArgs.useAlternativeBilling)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-multiplier chain, so field order changes the result. For example,
        // with skus hashing to h, type to t and every nullable field null, the result is h·31^12 +
        // t·31, wrapping on int overflow.
        int hashCode = this.skus.hashCode() * 31;
        int nullHash = 0;
        Boolean bool = this.isOfferPersonalized;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this.obfuscatedAccountId;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.obfuscatedProfileId;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.offerToken;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.purchaseToken;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.originalExternalTransactionId;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.replacementMode;
        int hashCode8 = (hashCode7 + (num == null ? 0 : num.hashCode())) * 31;
        List list = this.subscriptionOffers;
        int hashCode9 = (hashCode8 + (list == null ? 0 : list.hashCode())) * 31;
        ReplacementParams replacementParams = this.subscriptionProductReplacementParams;
        int hashCode10 = (hashCode9 + (replacementParams == null ? 0 : replacementParams.hashCode())) * 31;
        DeveloperBillingOption billingOption = this.developerBillingOption;
        // The type hash is added before the multiply at this step, unlike the nullable fields,
        // because type is never tested for null.
        int hashCode11 = (this.type.hashCode() + ((hashCode10 + (billingOption == null ? 0 : billingOption.hashCode())) * 31)) * 31;
        Boolean bool2 = this.useAlternativeBilling;
        if (bool2 != null) {
            nullHash = bool2.hashCode();
        }
        return hashCode11 + nullHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidPurchaseArgs(skus=");
        sb.append(this.skus);
        sb.append(", isOfferPersonalized=");
        sb.append(this.isOfferPersonalized);
        sb.append(", obfuscatedAccountId=");
        // Each Messages.append call receives a field value together with the label strings around
        // it, so the labels passed here must stay beside the fields they name for the output order
        // to match the constructor.
        Messages.append(sb, this.obfuscatedAccountId, ", obfuscatedProfileId=", this.obfuscatedProfileId, ", offerToken=");
        Messages.append(sb, this.offerToken, ", purchaseToken=", this.purchaseToken, ", originalExternalTransactionId=");
        sb.append(this.originalExternalTransactionId);
        sb.append(", replacementMode=");
        sb.append(this.replacementMode);
        sb.append(", subscriptionOffers=");
        sb.append(this.subscriptionOffers);
        sb.append(", subscriptionProductReplacementParams=");
        sb.append(this.subscriptionProductReplacementParams);
        sb.append(", developerBillingOption=");
        sb.append(this.developerBillingOption);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", useAlternativeBilling=");
        sb.append(this.useAlternativeBilling);
        sb.append(")");
        return sb.toString();
    }
}
