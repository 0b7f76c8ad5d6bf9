/*
 * Holds the three values of a developer-billing purchase option in final fields that the
 * constructor sets once.
 */
package iap;

import zaltalin.support.BillingProgram;
import zaltalin.support.ExternalLinkLaunchMode;

/** The developer-billing option of a purchase request; IapHelpers.d builds it. */
public class DeveloperBillingOption {
    public final BillingProgram billingProgram;
    /**
     * The external link of the option, stored exactly as passed; the constructor checks none of
     * its arguments.
     */
    public final String linkUri;
    public final ExternalLinkLaunchMode launchMode;

    public DeveloperBillingOption(BillingProgram billingProgram, String linkUri, ExternalLinkLaunchMode launchMode) {
        this.billingProgram = billingProgram;
        this.linkUri = linkUri;
        this.launchMode = launchMode;
    }
}
