// Stand-in for the Google Mobile Ads SDK native ad options (GMA SDK, not on Maven Central).
package options;

import features.FeatureFlags;

public final class NativeOptions {
    /** Video settings; null means the SDK defaults. */
    public FeatureFlags featureFlags;
}
