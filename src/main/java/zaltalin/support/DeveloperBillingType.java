package zaltalin.support;

/** Also known as q_2 (the link type of billing-program reporting details). */
public enum DeveloperBillingType {
    DeveloperBillingTypeUnspecified, InApp, ExternalLink
}
