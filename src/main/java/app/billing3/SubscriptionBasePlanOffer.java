/*
 * Value pair of an offer token and a base plan id, either of which may be null because the
 * constructor checks neither. equals compares both fields with Intrinsics.areEqual, so two nulls
 * in the same field count as equal.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import text.Messages;

public final class SubscriptionBasePlanOffer {
    public final String offerToken;
    public final String basePlanId;

    public SubscriptionBasePlanOffer(String offerToken, String basePlanId) {
        this.offerToken = offerToken;
        this.basePlanId = basePlanId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionBasePlanOffer)) {
            return false;
        }
        SubscriptionBasePlanOffer subscriptionBasePlanOffer = (SubscriptionBasePlanOffer) other;
        if (!Intrinsics.areEqual(this.offerToken, subscriptionBasePlanOffer.offerToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basePlanId, subscriptionBasePlanOffer.basePlanId)) {
            return false;
        }
        return true;
    }

    /**
     * A null field contributes 0. An offer with both fields null hashes to 0, and one with only
     * basePlanId null hashes to 31 times the token's hash.
     */
    public final int hashCode() {
        String token = this.offerToken;
        int i = 0;
        int hashCode = (token == null ? 0 : token.hashCode()) * 31;
        String planId = this.basePlanId;
        if (planId != null) {
            i = planId.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return Messages.concat("SubscriptionBasePlanOffer(offerToken=", this.offerToken, ", basePlanId=", this.basePlanId, ")");
    }
}
