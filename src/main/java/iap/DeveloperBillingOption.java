package iap;

/** Another name of billing.CachedSettings; kh.d builds this class. */
public final class DeveloperBillingOption extends billing.CachedSettings {
    public DeveloperBillingOption(zaltalin.support.BillingProgram billingProgram, String linkUri, zaltalin.support.ExternalLinkLaunchMode launchMode) {
        super(billingProgram, linkUri, launchMode);
    }
}
