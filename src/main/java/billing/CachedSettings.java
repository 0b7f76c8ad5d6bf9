package billing;

import zaltalin.support.BillingProgram;
import zaltalin.support.ExternalLinkLaunchMode;

/** The developer-billing option of a purchase request (also iap.DeveloperBillingOption). */
public class CachedSettings {
    public final BillingProgram billingProgram;
    public final String linkUri;
    public final ExternalLinkLaunchMode launchMode;

    public CachedSettings(BillingProgram billingProgram, String linkUri, ExternalLinkLaunchMode launchMode) {
        this.billingProgram = billingProgram;
        this.linkUri = linkUri;
        this.launchMode = launchMode;
    }
}
