// Stand-in for the Google Mobile Ads SDK failure-message helper (GMA SDK, not on Maven Central).
package core;

import ads_mobile_sdk.pt0;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describe(pt0 failure) {
        return failure.a;
    }
}
