// Stand-in for the Google Mobile Ads SDK gmsg type enum (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public enum ru0 {
    GMSG_DELAY_PAGE_LOADED
}
