package zaltalin.support;

/** The link type of billing-program reporting details. */
public enum DeveloperBillingType {
    DeveloperBillingTypeUnspecified, InApp, ExternalLink
}
