// Stand-in for the Google Mobile Ads SDK background executor (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import java.util.concurrent.Executor;

public interface hq0 extends Executor {
}
